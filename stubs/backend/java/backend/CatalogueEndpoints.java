// Part of the backend stand-in (see Backend.java): the endpoints of the catalogue screens, computed from the state.
package backend;

final class CatalogueEndpoints {

    private CatalogueEndpoints() {
    }

    static void register(Backend backend) {
    }
}
