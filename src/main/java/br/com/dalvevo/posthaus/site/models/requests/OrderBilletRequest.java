/*
 * Identifies one order by its lot number and sequential order number, and exposes setters only.
 */
package br.com.dalvevo.posthaus.site.models.requests;

public class OrderBilletRequest {
    private int lotNumber;
    private int sequentialOrderNumber;

    public void setLotNumber(int lotNumber) {
        this.lotNumber = lotNumber;
    }

    public void setSequentialOrderNumber(int sequentialOrderNumber) {
        this.sequentialOrderNumber = sequentialOrderNumber;
    }
}
