package events

/** Posted when a rewarded ad that unlocks an effect was watched through. */
class RewardDoneEvent
