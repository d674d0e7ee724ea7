// Part of the backend stand-in (see Backend.java): the endpoints of the media screens, computed from the state.
package backend;

final class MediaEndpoints {

    private MediaEndpoints() {
    }

    static void register(Backend backend) {
    }
}
