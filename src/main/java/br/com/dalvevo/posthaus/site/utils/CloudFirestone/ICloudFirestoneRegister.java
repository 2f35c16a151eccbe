/*
 * Contract for recording that a filter was applied on a given route.
 */
package br.com.dalvevo.posthaus.site.utils.CloudFirestone;

public interface ICloudFirestoneRegister {

    public void RegisterClickApplyFilter(String route);

}
