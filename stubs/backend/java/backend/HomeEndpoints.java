// Part of the backend stand-in (see Backend.java): the endpoints of the home screens, computed from the state.
package backend;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(Backend backend) {
    }
}
