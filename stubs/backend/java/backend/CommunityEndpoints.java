// Part of the backend stand-in (see Backend.java): the endpoints of the community screens, computed from the state.
package backend;

final class CommunityEndpoints {

    private CommunityEndpoints() {
    }

    static void register(Backend backend) {
    }
}
