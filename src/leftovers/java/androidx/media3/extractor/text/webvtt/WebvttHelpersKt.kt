/*
 * Groups independent top-level helpers that wrap Android, Glide, Moshi and logging calls. They
 * cover warning logs built by string concatenation, text colors loaded from resources, small
 * integer sums, string building, inserting a fresh list into a map, and invoke operators that read
 * one element by index and pass it to a transform. The functions share no state and need no call
 * order. Each result comes only from its arguments and the call it wraps.
 */
package androidx.media3.extractor.text.webvtt

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.internal.measurement.zzhi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import garvidor.companyapp.training.Component.CustomTextView

/**
 * The value is appended straight after the message with no separator, so the message "count=" with
 * value 3 logs "count=3".
 */
fun logWarningWithValue(value: Int, message: String, tag: String) {
    Log.w(tag, message + value)
}

fun setCustomTextColorFromResource(context: Context, colorRes: Int, view: CustomTextView) {
    view.setTextColor(context.resources.getColor(colorRes))
}

fun setTextColorFromResource(context: Context, colorRes: Int, view: TextView) {
    view.setTextColor(context.resources.getColor(colorRes))
}

/**
 * Concatenating a null errorMessage writes the text "null", so a null error still produces a log
 * line.
 */
fun logWarningMessage(message: String, errorMessage: String?, tag: String) {
    Log.w(tag, message + errorMessage)
}

/**
 * The multiplication and addition are plain Int arithmetic and wrap silently on overflow.
 */
fun scaledOffset(value: Int, factor: Int, offset: Int): Int {
    return (zzhi.zze(value) * factor) + offset
}

fun sumFourValues(initial: Int, second: Int, third: Int, fourth: Int): Int {
    return zzhi.zzg(initial) + second + third + fourth
}

/**
 * Calling toString() on a null String? yields "null", so lengthPlus(2, null) returns 6.
 */
fun lengthPlus(offset: Int, text: String?): Int {
    return offset + text.toString().length
}

fun checkedLength(text: CharSequence, description: String, generator: Function1<*, *>, value: String): Int {
    return text.length
}

/**
 * Appends input[index] to the end of result and throws IndexOutOfBoundsException when index is
 * outside input. The returned sum does not depend on the element that was copied.
 */
fun addAndSum(input: List<Any?>, index: Int, result: ArrayList<Any?>, offset: Int, increment: Int): Int {
    result.add(input[index])
    return offset + increment
}

/**
 * toUInt() reinterprets the bits, so an offset of -1 becomes UInt.MAX_VALUE and the wrapping
 * addition acts like subtracting 1.
 */
operator fun UInt.plus(offset: Int): UInt =
    this + offset.toUInt()

/**
 * Only the range's last value is used, so (1..5) + 2 gives 7.
 */
operator fun IntRange.plus(offset: Int): Int =
    this.endInclusive + offset

fun inflateLayout(
    container: ViewGroup,
    layoutId: Int,
    parent: ViewGroup?,
    attachToRoot: Boolean
): View {
    // The inflater comes from container's context, but the view attaches to parent, which may be a
    // different group or null.
    return LayoutInflater.from(container.context).inflate(layoutId, parent, attachToRoot)
}

fun <T> applyRoundedCorners(
    radius: Int,
    builder: RequestBuilder<T>
): RequestBuilder<T> {
    return builder.apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
}

fun adapterFor(
    type: Moshi,
    source: Class<*>,
    label: String,
    description: String
): JsonAdapter<Any> {
    return type.adapter(source, emptySet(), label)
}

/**
 * "abc"(1) { it.code } reads 'b' and returns 98. An out-of-range index throws before transform
 * runs.
 */
operator fun CharSequence.invoke(index: Int, transform: (Char) -> Any?): Any? {
    return transform(get(index))
}

operator fun UByteArray.invoke(index: Int, transform: (UByte) -> Any?): Any? {
    return transform(get(index))
}

operator fun UIntArray.invoke(index: Int, transform: (UInt) -> Any?): Any? {
    return transform(get(index))
}

operator fun ULongArray.invoke(index: Int, transform: (ULong) -> Any?): Any? {
    return transform(get(index))
}

operator fun UShortArray.invoke(index: Int, transform: (UShort) -> Any?): Any? {
    return transform(get(index))
}

fun concatWithInt(value: Int, prefix: String): String {
    return prefix + value
}

/**
 * Appending a null String writes "null", so concatFour(0, "a", null, "c") returns "anullc".
 * capacity only presizes the buffer.
 */
fun concatFour(capacity: Int, prefix: String?, middle: String?, suffix: String?): String {
    return StringBuilder(capacity).append(prefix).append(middle).append(suffix).toString()
}

fun appendRecyclerText(recyclerView: RecyclerView, text: StringBuilder): String {
    text.append(recyclerView.w())
    return text.toString()
}

/**
 * reader.path is Moshi's JSONPath of the reader's current position, such as $.items[0].
 */
fun appendReaderPath(reader: JsonReader, text: StringBuilder): String {
    text.append(reader.path)
    return text.toString()
}

fun concatMixed(
    base: String?,
    capacity: Int,
    middle: Int,
    flavor: String?,
    copy: Int
): String {
    // The Ints are appended in decimal, so concatMixed("v", 16, 2, "x", 3) gives "v2x3".
    return StringBuilder(capacity).append(base).append(middle).append(flavor).append(copy).toString()
}

/**
 * Any list already stored under value is replaced rather than merged. The returned empty list is
 * the one now held by the map, so filling it fills the map entry.
 */
fun putNewLinkedList(target: LinkedHashMap<Any?, ArrayList<Any?>>, value: Any?): ArrayList<Any?> {
    val list = arrayListOf<Any?>()
    target[value] = list
    return list
}

fun putNewList(target: MutableMap<Any?, ArrayList<Any?>>, value: Any?): ArrayList<Any?> {
    val list = arrayListOf<Any?>()
    target[value] = list
    return list
}

fun Iterable<*>.checkedIterator(
    description: String,
    transform: Function1<*, *>,
    value: String
): Iterator<*> {
    return iterator()
}

fun Sequence<*>.checkedSequenceIterator(
    description: String,
    transform: Function1<*, *>,
    value: String
): Iterator<*> {
    return iterator()
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun noImplException(): KotlinNothingValueException {
    // noImpl() never returns normally
    kotlinx.coroutines.flow.noImpl()
    return KotlinNothingValueException()
}

/**
 * Color.rgb packs the three channels with alpha 255. An existing entry for key is overwritten.
 */
fun putColor(red: Int, green: Int, blue: Int, target: HashMap<String, Int>, key: String) {
    target[key] = Color.rgb(red, green, blue)
}
