/*
 * Implements several unrelated interfaces in one class and picks behavior by the `type` code given
 * to the constructor. `q` and `getFlagValue` switch on that code. The Binder, version and rethrow
 * methods ignore it and forward to `ModuleVersions`, the Binder lookup, or the unchecked throw
 * helper. In `getFlagValue`, most branches fetch an instance from a static `C` holder and cast it
 * twice. Then they read the value from a static field of the cast type, unbox it or check it for
 * null, and return it boxed.
 */
package ads.measurement.factory;

import modules.BinderAdapter;
import modules.ModuleVersions;

import admeasurement.MeasurementManagerApi;
import admeasurement.MeasurementManagerProxy;
import admeasurement.MeasurementManagerStub;

import suppliers.Checks;
import suppliers.SupplierDefaults;
import suppliers.SupplierHolder;
import suppliers.SupplierValue;
import suppliers.ValueSupplier;

import errors.ErrorHandler;
import errors.HandledException;

import flags.FlagSupplier;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.V2_2;
import com.google.android.gms.internal.measurement.V3_2;
import com.google.android.gms.internal.measurement.W3_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n3;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.gson.internal.l;

import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentSkipListMap;

import logging.TaggedLogger;

import logs.Logs;

import versions.VersionSource;

public final class MeasurementFactory implements BinderAdapter, VersionSource, ValueSupplier, ErrorHandler, FlagSupplier, l {
	
	/**
	 * Set once by the constructor and never checked. Codes that no switch case names take the
	 * default branches: for example, 7 gives a `LinkedHashSet` from `q` and the `o3_2.a` boolean
	 * from `getFlagValue`.
	 */
	public final int type;
	 
	public MeasurementFactory(int t) {
		type = t;
	}
	
	public static final void logMediaError(String msg) {
		// The tag is set on the shared root logger before each message. `String.valueOf` turns a
		// null message into the text "null" instead of throwing.
		TaggedLogger logger = Logs.root;
		logger.tag("MediaRepo");
		logger.log(String.valueOf(msg));
	}
	
	@Override
	public Object asMeasurementManager(IBinder iBinder) {
		IBinder iBinder2 = (IBinder) iBinder;
		MeasurementManagerApi asMeasurementManager;
		int i = MeasurementManagerStub.code;
		// A null binder gives a null result, not a proxy.
		if (iBinder2 == null) {
		asMeasurementManager = null;
		} else {
        // If the binder lives in this process, `queryLocalInterface` returns the local
        // implementation and no proxy is needed. Otherwise the result is null or of another type,
        // and the binder is wrapped in a new proxy.
        IInterface queryLocalInterface = iBinder2.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
		if (queryLocalInterface instanceof MeasurementManagerApi) {
		asMeasurementManager = (MeasurementManagerApi) queryLocalInterface;
		} else {
		asMeasurementManager = new MeasurementManagerProxy(iBinder2, "com.google.android.gms.ads.measurement.IMeasurementManager", 0);
		}
 }
        return asMeasurementManager;
}
 
	@Override
	public int getLocalVersion(Context context, String name) {
		return ModuleVersions.getLocalVersion(context, name);
}
	
	@Override
	public Object rethrow(HandledException exception) {
		// Never returns normally. The checked `HandledException` leaves this method unchecked
		// because of `sneakyThrow`, so no `throws` clause is needed.
		throw sneakyThrow(exception);
	}
	
	@Override
	public int checkRemoteVersion(Context context, String name, boolean b) {
		return ModuleVersions.getRemoteVersion(context, name, b);
	}
	
	@Override
	public Object q() {
		int i = this.type;
		// Code 27 gives a sorted concurrent map; every other code gives an insertion-ordered set.
		// Each call returns a new, empty instance.
		switch (i) {
			case 27 :
				return new ConcurrentSkipListMap();
			default :
				return new LinkedHashSet();  
		}
	}
	
	@Override
	public Object getFlagValue() {
		// `default` sits in the middle of the switch, but Java still tries every listed case
		// first. Only codes that match no case, such as 7 or 25, reach it.
		switch (type) {
		case 16 :
			((X2_2) ((Y2_2) V2_2.C.get())).getClass();
			return (String) X2_2.B.a();
		case 17 :
			((X2_2) ((Y2_2) V2_2.C.get())).getClass();
			return (String) X2_2.Z.a();
		case 15 :
			((X2_2) ((Y2_2) V2_2.C.get())).getClass();
			// The flag is read as a `Long` and narrowed to `int`, which keeps only its low 32
			// bits. For example, 4294967297L becomes 1.
			return (int) ((Long) X2_2.c.a()).longValue();
		case 12 :
			((X2_2) ((Y2_2) V2_2.C.get())).getClass();
			return (int) ((Long) X2_2.V.a()).longValue();
		case 20 :
			((X2_2) ((Y2_2) V2_2.C.get())).getClass();
			return (int) ((Long) X2_2.O.a()).longValue();
		case 11 :
			((X2_2) ((Y2_2) V2_2.C.get())).getClass();
			Long l = (Long) X2_2.t.a();
			// `getClass()` here only forces a `NullPointerException` if the flag returned null.
			// The `Long` itself goes back to the caller unchanged.
			l.getClass();
			return l;
		case 8 :
			((X2_2) ((Y2_2) V2_2.C.get())).getClass();
			Long l2 = (Long) X2_2.a.a();
			l2.getClass();
			return l2;
		case 10 :
			((X2_2) ((Y2_2) V2_2.C.get())).getClass();
			Long l3 = (Long) X2_2.Y.a();
			l3.getClass();
			return l3;
		case 13 :
			((X2_2) ((Y2_2) V2_2.C.get())).getClass();
			Long l4 = (Long) X2_2.y.a();
			l4.getClass();
			return l4;
		case 9 :
			((i3_2) ((f3_2) g3_2.C.get())).getClass();
			Boolean bool = (Boolean) i3_2.a.a();
			bool.getClass();
			return bool;
		case 24 :
			((p3_2) ((q3_2) n3.C.get())).getClass();
			Boolean bool2 = (Boolean) p3_2.a.a();
			bool2.getClass();
			return bool2;
		case 18 :
			((A3_2) ((x3_2) y3_2.C.get())).getClass();
			Boolean bool3 = (Boolean) A3_2.a.a();
			bool3.getClass();
			return bool3;
		case 21 :
			((M3_2) ((J3_2) K3_2.C.get())).getClass();
			Boolean bool4 = (Boolean) M3_2.a.a();
			bool4.getClass();
			return bool4;
		case 19 :
			((r4_2) ((s4_2) p4_2.C.get())).getClass();
			Boolean bool5 = (Boolean) r4_2.a.a();
			bool5.getClass();
			return bool5;
		default :
			((o3_2) ((l3_2) m3_2.C.get())).getClass();
			Boolean bool6 = (Boolean) o3_2.a.a();
			bool6.getClass();
			return bool6;
		case 14 :
			((Y3_2) ((V3_2) W3_2.C.get())).getClass();
			Double d = (Double) Y3_2.c.a();
			d.getClass();
			return d;
		// The only branch that reads no flag. It wraps the shared default value in a new holder on
		// each call.
		case 6 :
			SupplierValue defaultValue = SupplierDefaults.DEFAULT;
			Checks.check(defaultValue);
			return new SupplierHolder(defaultValue);
		case 23 :
			((e4_2) ((b4_2) c4_2.C.get())).getClass();
			Boolean bool7 = (Boolean) e4_2.a.a();
			bool7.getClass();
			return bool7;
		case 22 :
			((e4_2) ((b4_2) c4_2.C.get())).getClass();
			Boolean bool8 = (Boolean) e4_2.b.a();
			bool8.getClass();
			return bool8;
	}
}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because of erasure, the cast to `T` is not checked at run time and any `Throwable` is
		// thrown as is. The `RuntimeException` return type lets callers write `throw
		// sneakyThrow(...)`.
		throw (T) thrown;
	}
}
