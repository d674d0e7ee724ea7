/*
 * Supplies the Gson that the Retrofit converter uses; each get() call builds a new instance.
 */
package garvidor.companyapp.training.Network;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideGsonFactory implements Factory<Gson> {

    private final NetModule module;

    public NetModule_ProvideGsonFactory(NetModule module) {
        this.module = module;
    }

    public static NetModule_ProvideGsonFactory create(NetModule module) {
        return new NetModule_ProvideGsonFactory(module);
    }

    public static Gson provideGson(NetModule module) {
        GsonBuilder builder = new GsonBuilder();
        // Maps Java field names to snake case, so a field productUuid reads and writes the JSON
        // key product_uuid.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // Only fields annotated with @Expose are serialized or deserialized; every other field is
        // ignored.
        builder.excludeFieldsWithoutExposeAnnotation();
        return Preconditions.checkNotNull(builder.create(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }
}
