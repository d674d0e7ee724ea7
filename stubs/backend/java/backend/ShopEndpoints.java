// Part of the backend stand-in (see Backend.java): the endpoints of the shop screens, computed from the state.
package backend;

final class ShopEndpoints {

    private ShopEndpoints() {
    }

    static void register(Backend backend) {
    }
}
