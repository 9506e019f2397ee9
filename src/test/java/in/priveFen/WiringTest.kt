/*
 * Checks the hand-made dependency wiring. Each screen's view model is built with a repository that
 * reads the app's shared preferences, and the alarm receiver and messaging service each receive a
 * repository. A retained component holder survives activity recreation, and a component builder
 * without its module is rejected. The view models are fetched through their fragment as owner, so
 * the test sees the same instances the screens use.
 */
package `in`.priveFen

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.DaggerAppComponent
import app.story.StoryItem
import app.story.TableItem
import `in`.priveFen.mvvm.view.StoryListActivity
import `in`.priveFen.mvvm.view.StoryListFragment
import `in`.priveFen.mvvm.view.StoryReadActivity
import `in`.priveFen.mvvm.view.StoryReadFragment
import `in`.priveFen.mvvm.view.TableTilesActivity
import `in`.priveFen.mvvm.view.TableTilesFragment
import `in`.priveFen.mvvm.viewModel.StoryListViewModel
import `in`.priveFen.mvvm.viewModel.StoryReadViewModel
import `in`.priveFen.mvvm.viewModel.TableTilesViewModel
import `in`.priveFen.notification.AlarmReceiver
import `in`.priveFen.notification.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 3: the hand-wired components make the view models and inject the receiver and service. */
@RunWith(RobolectricTestRunner::class)
class WiringTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The view model of the activity's fragment of class [F], through the fragment's own factory. */
    private inline fun <reified F, VM : ViewModel> model(activity: FragmentActivity, cls: Class<VM>): VM =
        ViewModelProvider(activity.supportFragmentManager.fragments.single { it is F })[cls]

    @Test
    fun viewModelsAreMadeOverTheAppsRepository() {
        // A stored setting the repositories must read back from the app's SharedPreferences.
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit()
            .putString("StorySetting", """{"fontSize":21}""").commit()
        val start = Robolectric.buildActivity(TableTilesActivity::class.java).setup().get()
        idle()
        // These view models take a repository: the platform's default factory could not make them.
        assertNotNull(model<TableTilesFragment, TableTilesViewModel>(start, TableTilesViewModel::class.java))

        StoryListActivity.startStoryList(start, TableItem("akabar_birabal", "Akbar And Birbal", "", 0))
        val list = Robolectric.buildActivity(StoryListActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        val listModel = model<StoryListFragment, StoryListViewModel>(list, StoryListViewModel::class.java)
        // The list repository parses the stored JSON and reads back fontSize 21.
        assertEquals(21, listModel.dataRepo.preferences.load().fontSize)

        StoryReadActivity.startReadWithStory(list, StoryItem().apply { id = 1; title = "t"; engTitle = "e" })
        val read = Robolectric.buildActivity(StoryReadActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val readModel = model<StoryReadFragment, StoryReadViewModel>(read, StoryReadViewModel::class.java)
        // The reader sees the same stored 21, yet through its own LiveData object, not the one
        // held by the list repository.
        assertEquals(21, readModel.settings.value!!.fontSize)
        assertNotSame(listModel.dataRepo.prefLiveData, readModel.settings)
    }

    @Test
    fun alarmBroadcastAndMessagingServiceGetTheirRepository() {
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java))
        idle()
        // Once the broadcast is handled, the AlarmReceiver instance found among the registered
        // receivers must have its repository set.
        val receiver = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<AlarmReceiver>().single()
        assertNotNull(receiver.repository)
        assertNotNull(Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().repository)
    }

    @Test
    fun retainedComponentOutlivesRecreateAndMissingModuleIsRejected() {
        val controller = Robolectric.buildActivity(TableTilesActivity::class.java).setup()
        // The holder is found in the activity's view model store by a class-name suffix, and
        // single() fails unless exactly one matches.
        fun holder() = controller.get().viewModelStore.let { store ->
            store.keys().map { store[it] }.single { it!!.javaClass.name.endsWith("RetainedComponentHolder") }
        }
        val before = holder()
        controller.recreate()
        // The same holder object comes back after recreate, because the view model store outlives
        // the recreation.
        assertSame(before, holder())

        // Building the component without its module throws IllegalStateException with a message
        // naming that module.
        val e = assertThrows(IllegalStateException::class.java) { DaggerAppComponent.builder().build() }
        assertEquals("app.module.AppModule must be set", e.message)
    }
}
