package app.ads2

// Library code that R8 folded into FullScreenAdCallback: the cases and roles below are ones no app code
// constructs, written against SDK and library internals that are not in this build, so they
// stand here, out of the build (build/left-out.txt), as they stood in FullScreenAdCallback.

// FullScreenAdCallback, first-commit lines 19-38
            0 -> {
                super.onAdClicked()
                (target as InterstitialAdHolder).callback.onAdClicked()
            }

            1 -> {
                super.onAdClicked()
                (target as RewardedAdHolder).callback.onAdClicked()
            }

            3 -> {
                super.onAdClicked()
                (target as InterstitialAdSlot).callback.onAdClicked()
            }

            4 -> {
                super.onAdClicked()
                (target as RewardedAdSlot).callback.onAdClicked()
            }


// FullScreenAdCallback, first-commit lines 52-61
            0 -> {
                super.onAdDismissedFullScreenContent()
                (target as InterstitialAdHolder).callback.onAdClosed()
            }

            1 -> {
                super.onAdDismissedFullScreenContent()
                (target as RewardedAdHolder).callback.onAdClosed()
            }


// FullScreenAdCallback, first-commit lines 70-79
            }

            3 -> {
                super.onAdDismissedFullScreenContent()
                (target as InterstitialAdSlot).callback.onAdClosed()
            }

            4 -> {
                super.onAdDismissedFullScreenContent()
                (target as RewardedAdSlot).callback.onAdClosed()

// FullScreenAdCallback, first-commit lines 103-121
            0 -> {
                super.onAdFailedToShowFullScreenContent(p0)
                (target as InterstitialAdHolder).callback.onAdFailedToShow(p0.code, p0.toString())
            }

            1 -> {
                super.onAdFailedToShowFullScreenContent(p0)
                (target as RewardedAdHolder).callback.onAdFailedToShow(p0.code, p0.toString())
            }

            3 -> {
                super.onAdFailedToShowFullScreenContent(p0)
                (target as InterstitialAdSlot).callback.onAdFailedToShow(p0.code, p0.toString())
            }

            4 -> {
                super.onAdFailedToShowFullScreenContent(p0)
                (target as RewardedAdSlot).callback.onAdFailedToShow(p0.code, p0.toString())
            }

// FullScreenAdCallback, first-commit lines 141-160
            0 -> {
                super.onAdImpression()
                (target as InterstitialAdHolder).callback.onAdImpression()
            }

            1 -> {
                super.onAdImpression()
                (target as RewardedAdHolder).callback.onAdImpression()
            }

            3 -> {
                super.onAdImpression()
                (target as InterstitialAdSlot).callback.onAdImpression()
            }

            4 -> {
                super.onAdImpression()
                (target as RewardedAdSlot).callback.onAdImpression()
            }


// FullScreenAdCallback, first-commit lines 175-194
            0 -> {
                super.onAdShowedFullScreenContent()
                (target as InterstitialAdHolder).callback.onAdOpened()
            }

            1 -> {
                super.onAdShowedFullScreenContent()
                (target as RewardedAdHolder).callback.onAdOpened()
            }

            3 -> {
                super.onAdShowedFullScreenContent()
                (target as InterstitialAdSlot).callback.onAdOpened()
            }

            4 -> {
                super.onAdShowedFullScreenContent()
                (target as RewardedAdSlot).callback.onAdOpened()
            }


