package config

/**
 * EventBus event: the introducer's config for a target changed; IntroductionPresenter reloads its
 * screen's app for targetId (null means the default target).
 */
class ConfigEvent(val targetId: String?)
