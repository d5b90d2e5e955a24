/*
 * Builds the main screen, wires navigation into the bottom bar and toolbar, shows an ad, and
 * starts a Play in-app update check. onCreate inflates the layout, checks that every required
 * child view exists and builds the binding, then attaches the NavController from the hosted
 * NavHostFragment. After that it loads the ad and asks AppUpdateManager for update info. When an
 * immediate update is offered, the flow runs through activityResultLauncher, and the activity
 * closes if that flow does not end with RESULT_OK. The ad view follows the activity's pause,
 * resume and destroy events.
 */
package br.com.alrelin.marcatento

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import br.com.alrelin.marcatento.controles.AdsComponent
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import databinding.MainActivityBinding

class MainActivity : AppCompatActivity() {

    /**
     * Registered as a field initializer because AndroidX only accepts registrations before the
     * activity is started. Any result other than RESULT_OK, such as the user cancelling, closes
     * the activity, so the immediate update cannot be skipped by backing out.
     */
    private val activityResultLauncher = registerForActivityResult(StartIntentSenderForResult()) { result ->
        if (result.resultCode != RESULT_OK) {
            // Update failed → stop here
            finish()
        }
    }

    private lateinit var binding: MainActivityBinding
    private lateinit var navController: NavHostController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private var bottomNav: BottomNavigationView? = null

    /**
     * Stays null until onCreate creates it, which is why every use goes through a safe call.
     */
    private var appUpdateManager: AppUpdateManager? = null
    private val activityResultCallback: ActivityResultCallback<ActivityResult> =
        ActivityResultCallback { result ->
            if (result.resultCode != RESULT_OK) {
                finish()
            }
        }
    /**
     * Reacts only to the DOWNLOADED status by asking Play to finish installing the update. Every
     * other install status is ignored.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager?.completeUpdate()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root's layout params are only applied when
        // setContentView attaches it.
        val rootView = layoutInflater.inflate(R.layout.main_activity, null, false)
        // Look up every child view of the layout, failing on the first one that is missing
        binding = run {
            // missingId is set before each lookup, so the exception names the view that failed.
            // For example, if the app bar is absent, missingId is still R.id.appBar when the throw
            // is reached.
            var missingId = R.id.adView
            val adView = ViewBindings.findChildViewById(rootView, missingId) as AdsComponent?
            if (adView != null) {
                missingId = R.id.appBar
                val appBar = ViewBindings.findChildViewById(rootView, missingId) as AppBarLayout?
                if (appBar != null) {
                    missingId = R.id.bottom_nav_main
                    val bottomNavMain = ViewBindings.findChildViewById(rootView, missingId) as BottomNavigationView?
                    if (bottomNavMain != null) {
                        missingId = R.id.nav_host_container
                        val navHostContainer = ViewBindings.findChildViewById(rootView, missingId) as FragmentContainerView?
                        if (navHostContainer != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById(rootView, missingId) as MaterialToolbar?
                            if (toolbar != null) {
                                // Reached only when all five views were found. The cast throws
                                // ClassCastException if the layout's root is not a
                                // ConstraintLayout.
                                return@run MainActivityBinding(
                                    rootView as ConstraintLayout,
                                    adView,
                                    appBar,
                                    bottomNavMain,
                                    navHostContainer,
                                    toolbar
                                )
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups above returned null.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        }
        setContentView(rootView)

        // The container must already hold a NavHostFragment, which is why this runs after
        // setContentView. Any other fragment type makes the cast fail.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        navController = navHost.navController as NavHostController

        bottomNav = findViewById(R.id.bottom_nav_main)

        bottomNav?.let { nav ->
            // keep selection in sync whenever destination changes (e.g., popBackStack)
            nav.setupWithNavController(navController)
        }

        // 1) Your three top-level destinations
        val topLevelDestinations = setOf(
            R.id.homeFragment,
            R.id.historyFragment,
            R.id.settingsFragment
        )

        // 2) Build AppBarConfiguration
        appBarConfiguration = AppBarConfiguration(topLevelDestinations)

        // 3) Toolbar + NavController + AppBarConfiguration
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        // Makes the toolbar the activity's action bar, so menus and titles are shown on it.
        setSupportActionBar(binding.toolbar)

        // React to destination changes
        navController.addOnDestinationChangedListener { controller, destination, _ ->
            // no-op
        }

        AdsComponent.loadAd(binding.adView)

        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        // Starts only when an update is available, or a developer-triggered update is already in
        // progress and must be resumed, and the immediate type is allowed. If only the flexible
        // type is allowed, nothing happens.
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) && (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                )
            ) {
                appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }
        }

        // Stays registered for the activity's lifetime and is removed in onDestroy.
        appUpdateManager?.registerListener(installStateListener)

    }

    override fun onResume() {
        super.onResume()
        // Resumes the ad view alongside the activity, mirroring the pause in onPause.
        binding.adView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener so a destroyed activity no longer receives install events, then
        // releases the ad view.
        appUpdateManager?.unregisterListener(installStateListener)
        binding.adView.destroy()
    }
    override fun onPause() {
        super.onPause()
        // Pauses the ad view while the activity is not in the foreground.
        binding.adView.pause()
    }
}
