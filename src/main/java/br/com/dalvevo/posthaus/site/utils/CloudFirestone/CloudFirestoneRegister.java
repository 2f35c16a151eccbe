/*
 * Builds a Filter record for a filter-apply click on a route, with platform 0 and counter 1,
 * reached through ICloudFirestoneRegister.
 */
package br.com.dalvevo.posthaus.site.utils.CloudFirestone;

import br.com.dalvevo.posthaus.site.utils.CloudFirestone.Domain.Filter;

public class CloudFirestoneRegister implements ICloudFirestoneRegister {

    public void RegisterClickApplyFilter(String route) {
        Filter vModel = new Filter();
        vModel.setPlattform(0);
        vModel.setCounter(1);
        vModel.setRoute(route);
    }
}
