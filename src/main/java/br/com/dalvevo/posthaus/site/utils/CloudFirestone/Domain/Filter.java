/*
 * Plain data holder for one filter event: an integer platform, a route string and a counter. Each
 * value is written through its own setter and read through its own getter, and the counter is a
 * double.
 */
package br.com.dalvevo.posthaus.site.utils.CloudFirestone.Domain;

public class Filter {
    int plattform;
    String Route;
    double counter;

    public void setPlattform(int plattform) {
        this.plattform = plattform;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public void setCounter(double counter) {
        this.counter = counter;
    }

    public int getPlattform() {
        return plattform;
    }

    public String getRoute() {
        return Route;
    }

    public double getCounter() {
        return counter;
    }

}
