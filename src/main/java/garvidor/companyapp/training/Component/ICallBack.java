/*
 * Generic callback whose methods all default to doing nothing, so implementers override only the
 * ones they need.
 */
package garvidor.companyapp.training.Component;

public interface ICallBack<T> {
    default void callBack(T data) {
    }

    default void callBack2(T data, T data2) {
    }

    default void callBackItem(T data, int pos) {
    }
}
