// Stand-in for the Play Store's install referrer service, which the served Play Install Referrer library binds
// (action com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE, package com.android.vending) to ask for the
// referrer of the app's install. Robolectric has no store: install() puts the store's package and this service on
// the host's package manager and answers the library's bind with this binder. Its one call (IGetInstallReferrerService,
// transaction 1: a Bundle naming the asking package in, a Bundle out) answers the referrer handed to install(), the
// time it was handed (the click on the link) and the asking package's install time.
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerStandIn extends Binder {

    static final String STORE = "com.android.vending";
    static final String SERVICE = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
    private static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    private final PackageManager packages;
    private final String referrer;
    private final long clickSeconds = System.currentTimeMillis() / 1000;

    private InstallReferrerStandIn(PackageManager packages, String referrer) {
        this.packages = packages;
        this.referrer = referrer;
    }

    /** The store on the host, holding the referrer of the app's install. */
    public static void install(Application app, String referrer) {
        PackageInfo store = new PackageInfo();
        store.packageName = STORE;
        store.versionCode = 83_700_000; // the library asks for 80837300 or later
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = STORE;
        ServiceInfo service = new ServiceInfo();
        service.packageName = STORE;
        service.name = SERVICE;
        service.exported = true;
        service.applicationInfo = store.applicationInfo;
        store.services = new ServiceInfo[]{service};
        shadowOf(app.getPackageManager()).installPackage(store);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(STORE, SERVICE),
                new InstallReferrerStandIn(app.getPackageManager(), referrer));
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(DESCRIPTOR);
        Bundle request = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
        Bundle answer = new Bundle();
        // Only the referrer and the two client-side timestamps are put in the answer; the
        // instant-app flag, the server-side timestamps and the install version, which the
        // library's details also read, are absent from this bundle.
        answer.putString("install_referrer", referrer);
        answer.putLong("referrer_click_timestamp_seconds", clickSeconds);
        try {
            answer.putLong("install_begin_timestamp_seconds",
                    packages.getPackageInfo(request.getString("package_name"), 0).firstInstallTime / 1000);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RemoteException("unknown package " + request.getString("package_name"));
        }
        reply.writeNoException();
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }
}
