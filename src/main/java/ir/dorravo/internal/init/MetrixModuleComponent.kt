package ir.dorravo.internal.init

/**
 * Marks the components the SDK registers in MetrixInternals.
 */
interface MetrixModuleComponent
