package app.firebase

// A task-producing call run by the continuation (kind 2 of CallbackAdapter).
typealias TaskCallable = java.util.concurrent.Callable<*>
