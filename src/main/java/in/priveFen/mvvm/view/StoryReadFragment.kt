/*
 * Displays one story and renders its Hindi and English lines in two RecyclerViews. The story comes
 * from the fragment arguments, or from a placeholder built from a table entry that the view model
 * later replaces with a loaded story. A shared settings object in the view model's LiveData holds
 * the background colour, text colour, font size and which panes are visible. Dialogs opened from
 * the toolbar menu or the tile menu change that object and reassign it, and the settings observer
 * then repaints the panes and rebinds both adapters. A single TextToSpeech field is replaced for
 * each language request, and its init callback speaks the matching content. The ad views held by
 * both adapters follow the fragment's pause, resume and destroy callbacks.
 */
package `in`.priveFen.mvvm.view

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.priveFen.R

import databinding.FontSizeDialogBinding
import databinding.ShareDialogBinding
import databinding.StoryReadBinding

import colorpicker.ColorPickerDialog
import colorshape.ColorShape

import app.story.StoryItem
import app.story.TableItem
import app.story.ThemeSettings

import util.AppLog

import ui.adapters.MoreAppsAdapter
import ui.tile.TileGroup
import ui.tile.TileItem
import tile.TileMenuDialog

import `in`.priveFen.mvvm.viewModel.StoryReadViewModel

import java.util.Locale

/**
 * Shows one story with its toolbar, tile menu, share and copy dialog, text-to-speech, font size
 * and colours. Display settings live in the view model's settings LiveData.
 */
class StoryReadFragment : BaseFragment() {
    /**
     * Assigned in onCreateView. onPause, onResume and onDestroy read it, so they depend on the
     * view having been created.
     */
    private lateinit var binding: StoryReadBinding
    /**
     * Set from the "NEW_OBJECT" argument or from the table placeholder. If the arguments carry
     * neither, the toolbar setup in onCreateView throws UninitializedPropertyAccessException when
     * it reads the title.
     */
    private lateinit var story: StoryItem
    private lateinit var viewModel: StoryReadViewModel
    /**
     * The engine in use. speakHindi and speakEnglish swap in a new instance, and onStop stops and
     * shuts down whichever instance is current.
     */
    private lateinit var tts: TextToSpeech
    /**
     * This field hides Fragment.getContext inside the class. It takes the binding root's context,
     * so it is only usable after onCreateView has run.
     */
    private lateinit var context: Context
    /**
     * Built once in setupMenuDialog and shown from the overflow toolbar item.
     */
    private lateinit var menuDialogFragment: TileMenuDialog

    companion object {
        /**
         * Opened by tile position 9 and exposed read-only through shareUrl.
         */
        private var storeUrl = "https://play.google.com/store/apps/details?id=in.priveFen"
        /**
         * Appended to every text that is copied or shared from showShareDialog.
         */
        private var shareSuffix =
            " \n*Share more story via* :  \n" + "https://play.google.com/store/apps/details?id=in.priveFen"

        val shareUrl: String
            get() = storeUrl

        /**
         * The bundle becomes the arguments unchanged. A null bundle leaves the fragment without
         * arguments, so story is never assigned.
         */
        fun newInstance(bundle: Bundle?): StoryReadFragment {
            val storyReadFragment = StoryReadFragment()
            storyReadFragment.arguments = bundle
            return storyReadFragment
        }
    }

    /**
     * Puts the text on the clipboard under the label "storyLine". Any exception is printed, and in
     * that case no toast is shown.
     */
    private fun copyToClipboard(storyLine: String) {
        try {
            val clipboardManager =
                context.getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData: ClipData = ClipData.newPlainText("storyLine", storyLine)
            clipboardManager.setPrimaryClip(clipData)
            Toast.makeText(context, "Story Copied to clipboard", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call makes the framework call onCreateOptionsMenu and onOptionsItemSelected on this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing the menu first drops any items already in it, so only story_menu's items
        // remain.
        menu.clear()
        inflater.inflate(R.menu.story_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StoryReadBinding.inflate(layoutInflater, container, false)
        // Scoped to this fragment, so it lives as long as the fragment does, not the host
        // activity.
        viewModel = ViewModelProvider(this)[StoryReadViewModel::class]
        context = binding.root.context

        arguments?.let { bundle ->
            if (bundle.containsKey("NEW_OBJECT")) {
                // The !! throws if the key is present but its value is null.
                story = bundle.getParcelable("NEW_OBJECT")!!
            }

            val table =
                if(bundle.containsKey(TableTilesActivity.keyTableName)){
                    bundle.getParcelable<TableItem>(
                        TableTilesActivity.keyTableName
                    )
                }else{
                    null
                }

            // Defaults to 0 whether the key is missing or holds no int.
            val rowId =
                if(bundle.containsKey(TableTilesActivity.keyTableRowId)){
                    bundle.getInt(TableTilesActivity.keyTableRowId, 0)
                }else{
                    0
                }

            table?.let {
                // This placeholder shows the custom title and story put on the TableItem until the
                // view model's list arrives. String concatenation turns a null field into the text
                // "null" instead of leaving it empty.
                story = StoryItem().apply {
                    this.title = "" + table.customTitleHindi
                    this.engTitle = "" + table.customTitleEng
                    this.hindiContent = "" + table.customStoryHindi
                    this.englishContent = "" + table.customStoryEnglish
                }
                // The observer is registered before loadStory runs, so a value posted during
                // loading is still delivered. An empty list keeps the placeholder, and a non-empty
                // list replaces it with its first item.
                viewModel.stories.observe(viewLifecycleOwner) {
                    if (it.isNotEmpty()) {
                        story = viewModel.stories.value!![0]
                        viewModel.setEnglishLines(story)
                        viewModel.setHindiLines(story)
                        binding.toolbar.title = story.title
                        binding.toolbar.subtitle = story.engTitle
                    }
                }

                // Starts the load that feeds the stories observer registered just above.
                viewModel.loadStory(context, table, rowId)
            }
        }

        // Uses whichever story is current at this point. For a table, that is the placeholder, and
        // the stories observer overwrites these titles later.
        binding.toolbar.title = story.title
        binding.toolbar.subtitle = story.engTitle
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.toolbar.setNavigationOnClickListener { view: View -> this.onNavigationClick(view) }

        // The first engine's callback does nothing, so this engine never speaks. It exists so that
        // the isSpeaking, stop and shutdown calls elsewhere have an instance to act on.
        tts = TextToSpeech(context) { status: Int -> this.onTtsInit(status) }

        // Must follow the context assignment, because buildMenuItems reads context.
        // observeViewModel must follow the story assignment, because it passes story to the view
        // model.
        setupMenuDialog()
        observeViewModel()

        return binding.root
    }

    /**
     * The order of this list defines the tile positions that handleMenuItemClick switches on: 0
     * square, 1 font size, 2 large, 3 background colour, 4 change colour, 5 copy, 6 add to
     * favourite, 7 FAQ, 8 text to speech, 9 store. Inserting or moving a tile here shifts every
     * later position.
     */
    private fun buildMenuItems(): List<TileItem> {
        val items: MutableList<TileItem> = ArrayList()

        var item = TileItem(getString(R.string.square))
        item.setImageResId(R.drawable.ic_baseline_square_24)
        items.add(item)

        item = TileItem(context.resources.getString(R.string.fontsize))
        item.setImageResId(R.drawable.ic_baseline_text_fields_24)
        items.add(item)

        item = TileItem(context.resources.getString(R.string.large))
        item.setImageResId(R.drawable.ic_baseline_view_week_24)
        items.add(item)

        item = TileItem(context.resources.getString(R.string.backgcolor))
        // Unlike the other tiles, this tile gets a background resource instead of an image.
        item.setBackgroundResId(R.drawable.square_background_night)
        items.add(item)

        item = TileItem(context.resources.getString(R.string.changecolor))
        item.setImageResId(R.drawable.square_background_night)
        items.add(item)

        item = TileItem(context.resources.getString(R.string.copy))
        item.setImageResId(R.drawable.ic_baseline_content_copy_24)
        items.add(item)

        item = TileItem(context.resources.getString(R.string.addtofavorite))
        item.setImageResId(R.drawable.ic_baseline_stars_24)
        items.add(item)

        item = TileItem(context.resources.getString(R.string.faq))
        item.setImageResId(R.drawable.icons8_information_24)
        items.add(item)

        item = TileItem(context.resources.getString(R.string.text_to_speech))
        item.setImageResId(R.drawable.icons8_microphone_48)
        items.add(item)

        item = TileItem(context.resources.getString(R.string.playstore))
        item.setImageResId(R.drawable.icons8_google_play)
        items.add(item)

        return items
    }


    private fun setupMenuDialog() {
        val tileGroup = TileGroup()
        // The dimension comes back in pixels as a float and is truncated to an int. For example,
        // 88.7 becomes 88.
        tileGroup.tileSize = resources.getDimension(R.dimen.tile_width).toInt()
        tileGroup.items = buildMenuItems()
        tileGroup.isPinned = true
        menuDialogFragment = TileMenuDialog.newInstance(tileGroup)
        menuDialogFragment.setOnItemClickListener { v: View, pos: Int ->
            handleMenuItemClick(
                v,
                pos
            )
        }
        menuDialogFragment.setOnItemPickedListener { v: View, pos: Int ->
            onMenuItemPicked(
                v,
                pos
            )
        }
    }


    /**
     * Positions 5, 6 and 2 reuse showShareDialog with exactly one of its flags set, which selects
     * copy, share or pane-visibility mode. Position 0, and any position not listed, does nothing.
     * For example, tapping the tile at index 3 opens the colour picker for the background, and
     * index 4 opens it for the text colour.
     */
    private fun handleMenuItemClick(v: View, pos: Int) {
        when (pos) {
            9 -> {
                // Hands the store address to whatever app handles ACTION_VIEW. No exception
                // handling wraps this call.
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
                )
            }

            8 -> {
                showTtsDialog()
            }

            7 -> {
                startActivity(Intent(context, FaqActivity::class.java))
            }

            1 -> {
                showFontSizeDialog()
            }

            3 -> {
                showColorPicker(true)
            }

            4 -> {
                showColorPicker(false)
            }

            5 -> {
                showShareDialog(
                    applySetting = false,
                    copy = true,
                    share = false
                )
            }

            6 -> {
                showShareDialog(
                    applySetting = false,
                    copy = false,
                    share = true
                )
            }

            2 -> {
                showShareDialog(
                    applySetting = true,
                    copy = false,
                    share = false
                )
            }
        }
    }

    /**
     * Picks from the tile menu are accepted and ignored. Only clicks trigger actions.
     */
    private fun onMenuItemPicked(v: View, pos: Int) {
    }


    /**
     * Each emission of the line lists builds a fresh layout manager and a fresh adapter from a
     * mutable copy of the list. Each adapter also receives the settings LiveData, so it can read
     * colours and font size when it binds.
     */
    private fun observeViewModel(){
        // Hindi lines go to the moreApps list and English lines go to the favorites list. The
        // later code relies on these names when it toggles visibility and notifies the adapters.
        viewModel.hindiLines.observe(viewLifecycleOwner) { hindiLines ->
            binding.moreApps.layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.VERTICAL, false
            )
            binding.moreApps.adapter = MoreAppsAdapter(
                binding.root.context,
                hindiLines.toMutableList(),
                viewModel.settings
            )
        }
        viewModel.englishLines.observe(viewLifecycleOwner) { englishLines ->
            binding.favorites.layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.VERTICAL, false
            )
            binding.favorites.adapter = MoreAppsAdapter(
                binding.root.context,
                englishLines.toMutableList(),
                viewModel.settings
            )
        }

        // Called after both observers are registered, so the lines for the current story reach the
        // lists. On the table path this first renders the placeholder's lines until the loaded
        // story replaces them.
        viewModel.setEnglishLines(story = story)
        viewModel.setHindiLines(story = story)

        // lineSpacing stores which language panes are shown. Any value other than 1 to 3 leaves
        // visibility unchanged. Both adapters also receive viewModel.settings, so they are told to
        // rebind after every change.
        viewModel.settings.observe(viewLifecycleOwner) { settings ->

            binding.contentEnglish.setBackgroundColor(settings.backgroundColor)
            binding.contentHindi.setBackgroundColor(settings.backgroundColor)

            // 1: Hindi only, 2: English only, 3: both
            when (settings.lineSpacing) {
                1 -> {
                    binding.contentEnglish.visibility = View.GONE
                    binding.contentHindi.visibility = View.VISIBLE
                }

                2 -> {
                    binding.contentEnglish.visibility = View.VISIBLE
                    binding.contentHindi.visibility = View.GONE
                }

                3 -> {
                    binding.contentEnglish.visibility = View.VISIBLE
                    binding.contentHindi.visibility = View.VISIBLE
                }
            }

            // The safe call skips a list whose lines have not arrived yet, because such a list has
            // no adapter.
            binding.favorites.adapter?.notifyDataSetChanged()
            binding.moreApps.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Hands the toolbar's up arrow to the host activity's back handling.
     */
    private fun onNavigationClick(view: View) {
        (activity as AppCompatActivity).onBackPressed()
    }

    /**
     * The first engine needs no configuration, because speech always runs on a replacement engine.
     */
    private fun onTtsInit(status: Int) {}

    /**
     * Sends the text as plain text through a system chooser titled with send_to. A failure is
     * printed, and nothing is started.
     */
    private fun shareText(storyLine: String) {
        try {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, storyLine)
            shareIntent.type = "text/plain"
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    resources.getText(R.string.send_to)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showColorPicker(backgroundColor: Boolean) {
        // The !! needs viewModel.settings to hold a value before the dialog opens, otherwise this
        // throws a NullPointerException. The same settings object is mutated in place.
        val settings = viewModel.settings.value!!
        ColorPickerDialog.Builder(context)
            .setTitle("Change Color")
            .setColorShape(ColorShape.CIRCLE)
            .setDefaultColor("#000000")
            .setColorListener { colorInt: Int, _: String ->
                if (backgroundColor) {
                    // The panes are painted right away. The reassignment below repaints them again
                    // through the settings observer.
                    settings.backgroundColor = colorInt
                    binding.contentHindi.setBackgroundColor(colorInt)
                    binding.contentEnglish.setBackgroundColor(colorInt)
                } else {
                    // Text colour has no direct view update. It appears when the observer makes
                    // the adapters rebind.
                    settings.textColor = colorInt
                }
                // Assigning the same mutated object still notifies the observers. This is what
                // refreshes the panes and the adapters.
                viewModel.settings.value = settings
            }.show()
    }

    /**
     * Builds a three-button dialog whose buttons act according to the flags. In copy or share mode
     * a tap also dismisses the dialog. In applySetting mode only, the dialog stays open after a
     * tap, so the user can try other visibility choices.
     */
    private fun showShareDialog(applySetting: Boolean, copy: Boolean, share: Boolean) {
        val builder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = ShareDialogBinding.inflate(inflater, null, false)
        builder.setView(layout.root)
        // "hindi" holds the story title and "english" holds the English title, each wrapped in
        // asterisks.
        val hindi = "*" + story.title + "*"
        val english = "*" + story.engTitle + "*"
        val shareDialog = builder.create()
        // Read once when the dialog opens. Each button mutates this same object and reassigns it.
        val settings = viewModel.settings.value!!

        val englishButton = layout.englishLanguage
        englishButton.setOnClickListener { v: View? ->
            if (applySetting) {
                binding.contentHindi.visibility = View.VISIBLE
                binding.contentEnglish.visibility = View.GONE
                settings.lineSpacing = 1
                viewModel.settings.value = settings
            }
            if (copy) {
                copyToClipboard("$hindi\n${story.hindiContent}$shareSuffix")
                shareDialog.dismiss()
            }
            if (share) {
                shareText("$hindi\n${story.hindiContent}$shareSuffix")
                shareDialog.dismiss()
            }
        }

        val hindiButton = layout.hindiLanguage
        hindiButton.setOnClickListener {
            if (applySetting) {
                binding.contentEnglish.visibility = View.VISIBLE
                binding.contentHindi.visibility = View.GONE
                settings.lineSpacing = 2
                viewModel.settings.value = settings
            }
            if (copy) {
                copyToClipboard("$english\n${story.englishContent}$shareSuffix")
                shareDialog.dismiss()
            }
            if (share) {
                shareText("$english\n${story.englishContent}$shareSuffix")
                shareDialog.dismiss()
            }
        }

        val ehButton = layout.eh
        ehButton.setOnClickListener {
            if (applySetting) {
                binding.contentEnglish.visibility = View.VISIBLE
                binding.contentHindi.visibility = View.VISIBLE
                settings.lineSpacing = 3
                viewModel.settings.value = settings
            }
            if (copy) {
                // The combined text puts the Hindi block before the English block. For example,
                // title A and engTitle B give "*A*", the Hindi content, "*B*", the English
                // content, then shareSuffix.
                copyToClipboard("$hindi\n${story.hindiContent}\n$english\n${story.englishContent}$shareSuffix")
                shareDialog.dismiss()
            }
            if (share) {
                shareText("$hindi\n${story.hindiContent}\n$english\n${story.englishContent}$shareSuffix")
                shareDialog.dismiss()
            }
        }
        shareDialog.show()
    }

    @SuppressLint("SetTextI18n")
    private fun showTtsDialog() {
        val builder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.dialog_layout_tts, null)
        builder.setView(layout)
        val hindiLanguage = layout.findViewById<AppCompatButton>(R.id.hindiLanguage)
        val englishLanguage = layout.findViewById<AppCompatButton>(R.id.englishLanguage)
        val stopSpeaking = layout.findViewById<AppCompatButton>(R.id.stopSpeaking)
        stopSpeaking.text = "Stop"
        val alertDialog = builder.create()

        hindiLanguage.setOnClickListener { view: View -> speakHindi(alertDialog, view) }
        englishLanguage.setOnClickListener { view: View -> speakEnglish(alertDialog, view) }
        stopSpeaking.setOnClickListener { view: View -> stopSpeech(alertDialog, view) }

        alertDialog.show()
    }

    /**
     * The engine is stopped and shut down only while it is speaking. Either way, the dialog
     * closes.
     */
    private fun stopSpeech(alertDialog: AlertDialog, view: View) {
        if (tts.isSpeaking) {
            tts.stop()
            tts.shutdown()
        }
        alertDialog.dismiss()
    }

    /**
     * Nothing is spoken here. The new engine's init callback does the speaking once initialisation
     * reports back, and the dialog has already closed by then.
     */
    private fun speakHindi(
        alertDialog: AlertDialog,
        view: View
    ) {
        if (tts.isSpeaking) {
            tts.stop()
        }
        // The engine being replaced is shut down even when idle, so its service binding is released.
        tts.shutdown()

        // The callback reads the tts field, so it works on whichever engine the field holds when
        // initialisation completes.
        tts = TextToSpeech(context) { status: Int -> this.onHindiTtsInit(status) }
        alertDialog.dismiss()
    }

    private fun onHindiTtsInit(status: Int) {
        // The init status is logged before it is checked.
        AppLog.log(status.toString(), StoryReadFragment::class.java)
        if (status == TextToSpeech.SUCCESS) {

            // Requests Hindi through a bare language code, with no country given.
            val result = tts.setLanguage(Locale("hi"))

            // With missing or unsupported Hindi data, the user gets a toast, the result is logged,
            // and nothing is spoken.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(
                    context,
                    "Hindi language not supported,Install Hindi language",
                    Toast.LENGTH_SHORT
                ).show()
                AppLog.log(result.toString(), StoryReadFragment::class.java)
            } else {
                tts.setPitch(1.6f)
                tts.setSpeechRate(1f)
                // QUEUE_FLUSH discards anything still queued, so only this story's Hindi content
                // plays, at pitch 1.6 and normal rate.
                tts.speak(story.hindiContent, TextToSpeech.QUEUE_FLUSH, null, null)
            }
        } else {
            // A non-success status skips choosing the language and still asks the engine to speak
            // with its current language.
            tts.setPitch(1.6f)
            tts.setSpeechRate(1f)
            tts.speak(story.hindiContent, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    private fun speakEnglish(
        alertDialog: AlertDialog,
        view: View
    ) {
        if (tts.isSpeaking) {
            tts.stop()
        }
        // The engine being replaced is shut down even when idle, so its service binding is released.
        tts.shutdown()

        tts = TextToSpeech(context) { status: Int -> this.onEnglishTtsInit(status) }
        alertDialog.dismiss()
    }

    /**
     * Unlike the Hindi path, unsupported or missing English data ends silently, with no toast and
     * no log.
     */
    private fun onEnglishTtsInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {

            val result = tts.setLanguage(Locale.ENGLISH)

            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                tts.setPitch(1.6f)
                tts.setSpeechRate(1f)
                tts.speak(story.englishContent, TextToSpeech.QUEUE_FLUSH, null, null)
            }
        } else {
            tts.setPitch(1.6f)
            tts.setSpeechRate(1f)
            tts.speak(story.englishContent, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showFontSizeDialog() {
        val builder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val settings = viewModel.settings.value!!
        val layout = FontSizeDialogBinding.inflate(inflater, null, false)
        builder.setView(layout.root)

        // The stored size is shown on the label and set as the seekbar's progress.
        val textSize = settings.fontSize
        layout.fontSize.text = "$textSize"
        // The seekbar keeps the progress within its own range, so a stored size above its maximum
        // shows as the maximum.
        layout.fontSizeSeekbar.progress = textSize
        layout.fontSizeSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                layout.fontSize.text = "$i"
                // Each move reassigns settings, which makes both adapters rebind with the new size
                // while the user drags.
                settings.fontSize = seekBar.progress
                viewModel.settings.value = settings
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Destroys the ad views held by both adapters. The cast relies on observeViewModel only ever
     * installing MoreAppsAdapter. A list that never received lines has no adapter and is skipped,
     * and null entries in adViews are skipped by the safe call.
     */
    override fun onDestroy() {
        var adapter = binding.moreApps.adapter
        if (adapter != null) {
            adapter = adapter as MoreAppsAdapter
            for (adView in adapter.adViews) {
                adView?.destroy()
            }
        }
        adapter = binding.favorites.adapter
        if (adapter != null) {
            adapter = adapter as MoreAppsAdapter
            for (adView in adapter.adViews) {
                adView?.destroy()
            }
        }
        super.onDestroy()
    }

    /**
     * Returns false for every item, including the four handled here. Ids not listed fall through
     * without action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        when {
            itemId == R.id.menu_overflow -> {
                menuDialogFragment.show(
                    (activity as AppCompatActivity).supportFragmentManager,
                    TileMenuDialog.TAG
                )
            }

            itemId == R.id.menu_tts -> {
                showTtsDialog()
            }

            itemId == R.id.menu_font_size -> {
                showFontSizeDialog()
            }

            itemId == R.id.menu_share -> {
                showShareDialog(
                    applySetting = false,
                    copy = false,
                    share = true
                )
            }
        }
        return false
    }

    /**
     * Ad views are paused before super.onPause. onResume resumes them after super.onResume.
     */
    override fun onPause() {
        var adapter = binding.moreApps.adapter
        if (adapter != null) {
            adapter = adapter as MoreAppsAdapter
            for (adView in adapter.adViews) {
                adView?.pause()
            }
        }
        adapter = binding.favorites.adapter
        if (adapter != null) {
            adapter = adapter as MoreAppsAdapter
            for (adView in adapter.adViews) {
                adView?.pause()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        var adapter = binding.moreApps.adapter
        if (adapter != null) {
            adapter = adapter as MoreAppsAdapter
            for (adView in adapter.adViews) {
                adView?.resume()
            }
        }
        adapter = binding.favorites.adapter
        if (adapter != null) {
            adapter = adapter as MoreAppsAdapter
            for (adView in adapter.adViews) {
                adView?.resume()
            }
        }
    }

    /**
     * Speech ends whenever the fragment stops. A later speak request creates a fresh engine in
     * speakHindi or speakEnglish.
     */
    override fun onStop() {
        tts.stop()
        tts.shutdown()
        super.onStop()
    }

}
