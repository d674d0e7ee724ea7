// Part of the backend stand-in (see Backend.java): the endpoints of the account screens, computed from the state.
package backend;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(Backend backend) {
    }
}
