package modules

/** A module of the singleton component; it holds no state. */
class CoreModule(val kind: Int)
