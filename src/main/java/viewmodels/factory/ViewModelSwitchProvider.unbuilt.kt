package viewmodels.factory

// Cases of ViewModelSwitchProvider.get() whose view models do not compile yet, kept out of the
// build (see README); each moves back into ViewModelSwitchProvider.kt once its view model compiles.

            7 -> SoldeTecTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            29 -> NumOrderTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                gameRepository = singletonComponent.gameRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            31 -> OrbitKingTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

            42 -> PriteTorIntroViewModel(
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                remoteConfig = singletonComponent.remoteConfigRepositoryProvider.get(),
                prefsRepository = singletonComponent.preferenceStoreProvider.get(),
            )

            // Besides the usual tutorial dependencies, this tutorial also takes remoteConfig.
            55 -> GarbeTixTutorialViewModel(
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
                savedStateHandle = activityComponent.savedStateHandle,
                remoteConfig = singletonComponent.remoteConfigRepositoryProvider.get(),
            )

            57 -> UnlockCodeTutorialViewModel(
                savedStateHandle = activityComponent.savedStateHandle,
                firebaseGameRepository = singletonComponent.gameRepositoryProvider.get(),
                sessionRepository = singletonComponent.placementStoreProvider.get(),
                analytic = singletonComponent.levelEventTrackerProvider.get(),
            )

