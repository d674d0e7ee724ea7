/*
 * Process-wide static slot for a ContextHolder; it is null until some code assigns it.
 */
package ir.dorravo.internal.holder;

public final class ComponentHolder {
    public static ContextHolder component;

    public static final ComponentHolder INSTANCE = new ComponentHolder();
}
