/*
 * Describes a crash report as nested data classes. The report holds its ids, contexts for the SDK,
 * app, OS, user and device, tags, and a list of exceptions, each with a stack of frames. Every
 * field except StackTraceModel.frames may be null. TagsModel repeats values such as brand and the
 * SDK levels under snake_case names.
 */
package ir.dorravo.internal.sentry.model

/**
 * A crash report as the crash store takes it.
 */
data class SentryCrashModel(
    val eventID: String? = null,
    val module: ModulesModel? = null,
    val release: String? = null,
    val contexts: ContextModel? = null,
    val tags: TagsModel? = null,
    val exceptions: List<ExceptionModel>? = null
)

data class ModulesModel(val version: String?)

data class ContextModel(
    val sdkModel: SdkModel?,
    val appModel: AppModel?,
    val osModel: OSModel?,
    val userModel: UserModel?,
    val deviceModel: DeviceModel?
)

data class SdkModel(val name: String?, val integrations: Int?)

/**
 * versionCode is a Long, the type ApplicationInfoHelper.getApplicationVersionCode returns.
 * minSdkVersion is nullable, like getApplicationMinSDKVersion.
 */
data class AppModel(
    val name: String?,
    val version: String?,
    val versionCode: Long?,
    val packageName: String?,
    val targetSdkVersion: Int?,
    val minSdkVersion: Int?
)

/**
 * versionCode and rooted have the types of DeviceInfoHelper's getOSVersionCode and isRooted.
 */
data class OSModel(val name: String?, val version: String?, val versionCode: Int?, val rooted: Boolean?)

data class UserModel(val advertisingId: String?)

data class DeviceModel(
    val name: String?,
    val simulator: String?,
    val architecture: String?,
    val manufacturer: String?,
    val orientation: String?,
    val brand: String?,
    val downlinkSpeed: Int?,
    val uplinkSpeed: Int?,
    val metered: Boolean?,
    val online: Boolean?,
    val browserplugin: Int?,
    val resolution: String?
)

data class TagsModel(
    val brand: String?,
    val package_name: String?,
    val target_sdk_version: Int?,
    val min_sdk_version: Int?,
    val flavor: String?,
    val level: String?,
    val os_version: String?,
    val is_root: Boolean?
)

data class ExceptionModel(val type: String?, val value: String?, val stacktrace: StackTraceModel?)

data class StackTraceModel(val frames: List<FrameModel>)

data class FrameModel(
    val module: String?,
    val filename: String?,
    val native: Boolean?,
    val function: String?,
    val lineno: Int?
)
