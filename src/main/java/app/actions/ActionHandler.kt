package app.actions

// ProviderFactory id 33's name for the camera filter source: a singleton with no inputs, which
// CameraFilterViewModel reads as its CameraFilterRepository.
typealias ActionHandler = CameraFilterRepository
