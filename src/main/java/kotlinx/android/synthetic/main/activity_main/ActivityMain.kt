/*
 * Gives activities typed getters for the main layout's views. Each read calls findViewById again
 * and keeps nothing, and the !! turns a view missing from the current content view into a
 * NullPointerException, so these getters work only after setContentView has set this layout.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valravel.motority.R
import com.valravel.motority.ui.views.NotificationsWidget

// Views of layout/activity_main.xml, as the kotlin-android-extensions plugin made them.
val Activity.appBarLayout: AppBarLayout get() = findViewById<AppBarLayout>(R.id.appBarLayout)!!
val Activity.audioControlContainer: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.audioControlContainer)!!
/**
 * The name keeps the layout id's snake case, as nav_host_fragment does.
 */
val Activity.bottom_navigation: BottomNavigationView get() = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
val Activity.ibClosePlayer: ImageButton get() = findViewById<ImageButton>(R.id.ibClosePlayer)!!
val Activity.ibForward: ImageButton get() = findViewById<ImageButton>(R.id.ibForward)!!
val Activity.ibPlayPause: ImageButton get() = findViewById<ImageButton>(R.id.ibPlayPause)!!
val Activity.ibRewind: ImageButton get() = findViewById<ImageButton>(R.id.ibRewind)!!
val Activity.ivUserAvatar: ImageView get() = findViewById<ImageView>(R.id.ivUserAvatar)!!
val Activity.mainView: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.mainView)!!
/**
 * Unlike the others, this getter searches supportFragmentManager rather than the views. It needs a
 * FragmentActivity and throws until the host fragment has been added.
 */
val FragmentActivity.nav_host_fragment: Fragment get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
val Activity.notificationsWidget: NotificationsWidget get() = findViewById<NotificationsWidget>(R.id.notificationsWidget)!!
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
