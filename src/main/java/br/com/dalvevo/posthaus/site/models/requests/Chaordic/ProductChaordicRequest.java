/*
 * Request body for one product: the constructor sets the page to "mobile.product" and wraps the
 * given id in a ReferenceProduct, which Gson writes under the key referenceProduct next to the
 * base fields.
 */
package br.com.dalvevo.posthaus.site.models.requests.Chaordic;

public class ProductChaordicRequest extends BaseChaordicRequest {

    private ReferenceProduct referenceProduct;

    public ProductChaordicRequest(String productId) {
        super();

        Page page = new Page("mobile.product");

        setPage(page);

        // initReferenceProduct is public and not final, so a subclass that overrides it changes
        // what this constructor stores; a null productId is kept as given.
        this.referenceProduct = initReferenceProduct(productId);
    }

    public ReferenceProduct initReferenceProduct(String productId) {
        return new ReferenceProduct(productId);
    }

    public class ReferenceProduct {
        private String id;

        public ReferenceProduct(String id) {
            this.id = id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
