package providers

/** A module of the singleton component; it holds no state. */
class ProviderModule(val kind: Int)
