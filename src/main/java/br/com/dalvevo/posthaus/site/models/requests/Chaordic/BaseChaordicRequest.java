/*
 * Abstract base for request bodies that become JSON through toString: an identity pair, an API
 * key, a page name and a size. Subclasses choose the page in their constructors and may add fields
 * of their own. Gson reads the private fields of the runtime class and its superclasses, so the
 * field names here are the JSON keys.
 */
package br.com.dalvevo.posthaus.site.models.requests.Chaordic;

import com.google.gson.Gson;

public abstract class BaseChaordicRequest {

    private Identity identity = new Identity("1234", "anon-1234");
    private String apiKey = "YOUR_CHAORDIC_API_KEY";
    private Page page;
    private int size = 10;

    public void setSize(int size) {
        this.size = size;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        // toJson(this) uses the runtime class, so subclass fields such as a reference product are
        // written too. A page left null is omitted, because Gson drops null fields by default.
        return gson.toJson(this);
    }

    protected class Page {
        private String name;

        public Page(String name) {
            this.name = name;
        }

        public void setName(String name){
            this.name = name;
        }
    }

    private class Category {
        private String id, name;

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id){
            this.id = id;
        }
    }

    private class Identity {
        private String browserId, anonymousUserId;

        public Identity(String browserId, String anonymousUserId){
            this.browserId = browserId;
            this.anonymousUserId = anonymousUserId;
        }

        public void setBrowserId(String browserId) {
            this.browserId = browserId;
        }

        public void setAnonymousUserId(String anonymousUserId){
            this.anonymousUserId = anonymousUserId;
        }
    }
}
