/*
 * Wires the app's singleton-scoped Hilt graph. Provider functions in the companion build platform
 * and library objects from the Application, and abstract @Binds methods map each repository or
 * storage interface to its implementation class. The Application feeds SharedPreferences,
 * FirebaseAnalytics and HiyaDatabase, and that one HiyaDatabase instance is passed to every DAO
 * provider, so all DAOs share a single database object. Dagger resolves this order itself: a DAO
 * request first builds or reuses the database. The @Binds methods carry no scope annotation here,
 * so whether a repository is shared depends on the scope declared on its implementation class.
 */
package uk.co.obrinor.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import uk.co.obrinor.localStorage.CurrentActiveBookingDao
import uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetailsDao
import uk.co.obrinor.localStorage.HiyaDatabase
import uk.co.obrinor.localStorage.HiyaUserDao
import uk.co.obrinor.localStorage.KaasLocalInfoDao
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.localStorage.StoredLocalValuesImpl
import uk.co.obrinor.localStorage.VehicleHandoverPhotosDao
import uk.co.obrinor.repositories.AppLogging
import uk.co.obrinor.repositories.AppLoggingImpl
import uk.co.obrinor.repositories.AuthRepositoryImpl
import uk.co.obrinor.repositories.CurrentActiveBookingRepository
import uk.co.obrinor.repositories.EmailRepository
import uk.co.obrinor.repositories.EmailRepositoryImpl
import uk.co.obrinor.repositories.FaceRecRepository
import uk.co.obrinor.repositories.FaceRecRepositoryImpl
import uk.co.obrinor.repositories.FirebaseRepository
import uk.co.obrinor.repositories.FirebaseRepositoryImpl
import uk.co.obrinor.repositories.HiyaAuthRepository
import uk.co.obrinor.repositories.HiyaBookingsRepository
import uk.co.obrinor.repositories.HiyaBookingsRepositoryImpl
import uk.co.obrinor.repositories.HiyaCurrentActiveBookingRepositoryImpl
import uk.co.obrinor.repositories.HiyaLocalUserRepository
import uk.co.obrinor.repositories.HiyaLocalUserRepositoryImpl
import uk.co.obrinor.repositories.HiyaLocationRepository
import uk.co.obrinor.repositories.HiyaLocationRepositoryImpl
import uk.co.obrinor.repositories.HiyaVehicleRepository
import uk.co.obrinor.repositories.HiyaVehicleRepositoryImpl
import uk.co.obrinor.repositories.ObrinorUserRepository
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl
import uk.co.obrinor.repositories.ObrinorVerificationFeeRepository
import uk.co.obrinor.repositories.ObrinorVerificationFeeRepositoryImpl
import uk.co.obrinor.repositories.IntercomRepository
import uk.co.obrinor.repositories.IntercomRepositoryImpl
import uk.co.obrinor.repositories.KaasRepository
import uk.co.obrinor.repositories.KaasRepositoryImpl
import uk.co.obrinor.repositories.MessageRepository
import uk.co.obrinor.repositories.MessageRepositoryImpl
import uk.co.obrinor.repositories.OccupationsRepository
import uk.co.obrinor.repositories.OccupationsRepositoryImpl
import uk.co.obrinor.repositories.SearchRepository
import uk.co.obrinor.repositories.SearchRepositoryImpl
import uk.co.obrinor.repositories.TimeRepository
import uk.co.obrinor.repositories.TimeRepositoryImpl
import uk.co.obrinor.repositories.VehicleHandoverRepository
import uk.co.obrinor.repositories.VehicleHandoverRepositoryImpl
import uk.co.obrinor.repositories.YotiRepository
import uk.co.obrinor.repositories.YotiRepositoryImpl
import uk.co.obrinor.repositories.quickstart.QuickstartKaasActions
import uk.co.obrinor.repositories.quickstart.QuickstartKaasActionsImpl
import uk.co.obrinor.repositories.quickstart.QuickstartRepository
import uk.co.obrinor.repositories.quickstart.QuickstartRepositoryImpl
import uk.co.obrinor.repositories.quickstart.QuickstartSmsRepository
import uk.co.obrinor.repositories.quickstart.QuickstartSmsRepositoryImpl
import uk.co.obrinor.retrofit.API
import uk.co.obrinor.retrofit.ApiBasicService

@Module
@InstallIn(SingletonComponent::class)
abstract class DataModule {

    companion object {
        @Singleton
        @Provides
        @JvmStatic
        fun provideSharedPreferences(application: Application): SharedPreferences {
            // MODE_PRIVATE restricts the file to this app; renaming "obrinor_prefs" would leave
            // values already saved under the old name unreachable.
            return application.getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE)
        }

        /**
         * Receives the Application as its context, which lives as long as this singleton does.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideFirebaseAnalytics(application: Application): FirebaseAnalytics {
            return FirebaseAnalytics.getInstance(application)
        }

        /**
         * Takes no arguments because the instance comes from Crashlytics' own static accessor
         * rather than from anything in this graph.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideFirebaseCrashlytics(): FirebaseCrashlytics {
            return FirebaseCrashlytics.getInstance()
        }

        /**
         * One API instance for the component, so every class that injects API shares whatever
         * ApiBasicService.createService set up.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideObrinorRetrofitService(): API {
            return ApiBasicService.createService(API::class.java)
        }

        /**
         * Scoped singleton so exactly one HiyaDatabase object exists in the graph; every DAO
         * provider below receives this same instance as its argument.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideRoomDatabase(application: Application): HiyaDatabase {
            return HiyaDatabase.getInstance(application)
        }

        /**
         * Each DAO provider only forwards to an accessor on the injected database, so requesting
         * any DAO first forces the single database to be created or reused.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideLocalUserDao(hiyaDatabase: HiyaDatabase): HiyaUserDao {
            return hiyaDatabase.hiyaUserDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideVehicleHandoverPhotosDao(hiyaDatabase: HiyaDatabase): VehicleHandoverPhotosDao {
            return hiyaDatabase.vehicleHandoverPhotoDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideCurrentActiveBookingDao(hiyaDatabase: HiyaDatabase): CurrentActiveBookingDao {
            return hiyaDatabase.currentActiveBookingDao()
        }

        /**
         * Drawn from the same database object as CurrentActiveBookingDao above, so both DAOs work
         * against one database.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideCurrentActiveBookingExtraDetailsDao(hiyaDatabase: HiyaDatabase): CurrentActiveBookingExtraDetailsDao {
            return hiyaDatabase.currentActiveBookingExtraDetailsDao()
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideKaasLocalInfoDao(hiyaDatabase: HiyaDatabase): KaasLocalInfoDao {
            return hiyaDatabase.kaasLocalInfoDao()
        }
    }

    @Binds
    abstract fun bindObrinorUserRepository(
        impl: ObrinorUserRepositoryImpl
    ): ObrinorUserRepository

    @Binds
    abstract fun bindObrinorVerificationFeeRepository(
        impl: ObrinorVerificationFeeRepositoryImpl
    ): ObrinorVerificationFeeRepository

    /**
     * The implementation name lacks the Hiya prefix, but injecting HiyaAuthRepository still yields
     * AuthRepositoryImpl.
     */
    @Binds
    abstract fun bindHiyaAuthRepository(
        impl: AuthRepositoryImpl
    ): HiyaAuthRepository

    @Binds
    abstract fun bindHiyaLocalUserRepository(
        impl: HiyaLocalUserRepositoryImpl
    ): HiyaLocalUserRepository

    @Binds
    abstract fun bindVehicleHandoverRepository(
        impl: VehicleHandoverRepositoryImpl
    ): VehicleHandoverRepository

    /**
     * Interface and implementation names differ here: CurrentActiveBookingRepository resolves to
     * HiyaCurrentActiveBookingRepositoryImpl.
     */
    @Binds
    abstract fun bindCurrentActiveBookingRepository(
        impl: HiyaCurrentActiveBookingRepositoryImpl
    ): CurrentActiveBookingRepository

    /**
     * StoredLocalValues comes from the localStorage package rather than repositories, yet it is
     * bound the same way.
     */
    @Binds
    abstract fun bindStoredLocalValues(
        impl: StoredLocalValuesImpl
    ): StoredLocalValues

    @Binds
    abstract fun bindSearchRepository(
        impl: SearchRepositoryImpl
    ): SearchRepository

    @Binds
    abstract fun bindFaceRecRepository(
        impl: FaceRecRepositoryImpl
    ): FaceRecRepository

    @Binds
    abstract fun bindTimeRepository(
        impl: TimeRepositoryImpl
    ): TimeRepository

    @Binds
    abstract fun bindMessageRepository(
        impl: MessageRepositoryImpl
    ): MessageRepository

    @Binds
    abstract fun bindHiyaVehicleRepository(
        impl: HiyaVehicleRepositoryImpl
    ): HiyaVehicleRepository

    @Binds
    abstract fun bindEmailRepository(
        impl: EmailRepositoryImpl
    ): EmailRepository

    /**
     * The method name omits the Hiya prefix, though the bound type is HiyaBookingsRepository.
     */
    @Binds
    abstract fun bindBookingsRepository(
        impl: HiyaBookingsRepositoryImpl
    ): HiyaBookingsRepository

    @Binds
    abstract fun bindOccupationsRepository(
        impl: OccupationsRepositoryImpl
    ): OccupationsRepository

    @Binds
    abstract fun bindIntercomRepository(
        impl: IntercomRepositoryImpl
    ): IntercomRepository

    @Binds
    abstract fun bindAppLogging(
        impl: AppLoggingImpl
    ): AppLogging

    @Binds
    abstract fun bindFirebaseRepository(
        impl: FirebaseRepositoryImpl
    ): FirebaseRepository

    @Binds
    abstract fun bindHiyaLocationRepository(
        impl: HiyaLocationRepositoryImpl
    ): HiyaLocationRepository

    @Binds
    abstract fun bindKaasRepository(
        impl: KaasRepositoryImpl
    ): KaasRepository

    @Binds
    abstract fun bindYotiRepository(
        impl: YotiRepositoryImpl
    ): YotiRepository

    /**
     * The last three bindings cover the quickstart package: QuickstartKaasActions,
     * QuickstartSmsRepository and QuickstartRepository each resolve to their matching Impl class.
     */
    @Binds
    abstract fun bindQuickstartKaasActions(
        impl: QuickstartKaasActionsImpl
    ): QuickstartKaasActions

    @Binds
    abstract fun bindQuickstartSmsRepository(
        impl: QuickstartSmsRepositoryImpl
    ): QuickstartSmsRepository

    @Binds
    abstract fun bindQuickstartRepository(
        impl: QuickstartRepositoryImpl
    ): QuickstartRepository
}
