// Part of the backend stand-in (see Backend.java): the endpoints of the content screens, computed from the state.
package backend;

final class ContentEndpoints {

    private ContentEndpoints() {
    }

    static void register(Backend backend) {
    }
}
