/*
 * Root of the stamp types: each subclass names its StampType and writes itself through a Moshi
 * JsonWriter; the Companion holds no members.
 */
package ir.dorravo.stamp;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import org.jetbrains.annotations.NotNull;

public abstract class Stamp {
    public static final Companion Companion = new Companion();
    public abstract void toJson(@NotNull Moshi moshi, @NotNull JsonWriter jsonWriter);

    @NotNull
    public abstract StampType getStampType();

    public static final class Companion {
    }
}
