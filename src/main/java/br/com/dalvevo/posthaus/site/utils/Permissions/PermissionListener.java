/*
 * Callbacks for the three outcomes of Permission's request flow.
 */
package br.com.dalvevo.posthaus.site.utils.Permissions;

public interface PermissionListener {

    void onNativePermission();

    void onGoingToSettings();

    void onCancel();
}
