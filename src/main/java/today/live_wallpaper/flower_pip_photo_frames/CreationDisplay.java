package today.live_wallpaper.flower_pip_photo_frames;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

import today.live_wallpaper.flower_pip_photo_frames.grid.DragController;
import today.live_wallpaper.flower_pip_photo_frames.grid.DynGridView;
import today.live_wallpaper.flower_pip_photo_frames.grid.DynGridViewListener;
import today.live_wallpaper.flower_pip_photo_frames.grid.GridAdapter;
import today.live_wallpaper.flower_pip_photo_frames.grid.GridItem;
import today.live_wallpaper.flower_pip_photo_frames.grid.TrashView;

/**
 * Screen listing the images saved in the photo folder as a draggable three-column grid, with a
 * bottom bar that serves as the drop target for deleting.
 */
public class CreationDisplay extends Activity implements View.OnClickListener , DynGridViewListener{

	DynGridView gridView = null;
	GridAdapter gridAdapter = null;
	TrashView trashView = null;
	ArrayList<GridItem> gridItems = null;
	AlertDialog.Builder dialogBuilder;
	public static String[] imagePaths;
	public static File[] imageFiles;
	File photoDir;
	ArrayList<Bitmap> bitmaps;
	public static TextView dragHintText;
	private String[] fileNames;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.creation_display);

		RelativeLayout relativeLayout;
		
		 AdView adView = (AdView) findViewById(R.id.adView);
         adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                         .addTestDevice("CF05EF5309794DFF4235441E87543C43").build());
		  // The interstitial shows only when the flag and the count agree: the flag is false with
		  // a count of 0, or the flag is true with a count above 0. Even then it shows only if it
		  // has already loaded, so this screen never waits for an ad.
		  if ((MainClass.timerFinished==false && MainClass.interstitialCount==0)||(MainClass.timerFinished==true && MainClass.interstitialCount>0)){
		    if(MainClass.interstitialAd!=null){
		    if (MainClass.interstitialAd.isLoaded()) {
		    	MainClass.interstitialAd.show();
		    }}
		  }

		// Get device dimensions		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int screenHeight = metrics.heightPixels;
		int screenWidth = metrics.widthPixels;
		 bitmaps = new ArrayList<Bitmap>();
		 dialogBuilder=new AlertDialog.Builder(CreationDisplay.this);
		 
	     
	      //Getting images path from external storage
	      if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
	      {
	    	  	// Without mounted external storage there is no photo folder, so onCreate returns
	    	  	// before any layout is built and the dialog's button ends the activity.
	    	  	dialogBuilder.setTitle("No SDCard found");
				dialogBuilder.setMessage("Please insert SD Card to use this option");
				dialogBuilder.setNegativeButton("OK", new FinishOnClickListener(this));
				dialogBuilder.show();
				// no photos directory without external storage
				return;
	      }
	      else
	      { //setting photos directory
			   // The same folder is read by GalleryPhotoShare. mkdirs creates it on first run and
			   // leaves an existing folder as it is.
			   photoDir = new File(Environment.getExternalStorageDirectory()
			     + File.separator + "/Flower Pip Photo Frames/");
			    photoDir.mkdirs();

	               }
	       // imageFiles, imagePaths, fileNames and bitmaps are filled in listing order, so index i
	       // names the same file in all four. The static arrays are replaced on every create. A
	       // folder that could not be made or read lists as null and holds no pictures.
	       imageFiles = photoDir.listFiles();
	       if (imageFiles == null) {
	    	   imageFiles = new File[0];
	       }
	       //Collecting user created paths
	       imagePaths = new String[imageFiles.length];  
	       fileNames = new String[imageFiles.length];
	       for (int i = 0; i < imageFiles.length; i++) {
	         // Get the path of the image file
	    	   imagePaths[i] = imageFiles[i].getAbsolutePath();
	    	   fileNames[i] = imageFiles[i].getName();      
	       }
	      //If there are no images created from this app
	       if(imageFiles.length==0)
	       {
	    	   	// An empty folder only shows a dialog. The method still goes on and builds an
	    	   	// empty grid behind it.
	    	   	dialogBuilder.setTitle("No Images found");
				dialogBuilder.setMessage("Please save atlest one image to open your gallery");
				dialogBuilder.setNegativeButton("OK", new DismissOnClickListener(this));
				dialogBuilder.show();
	       }
	       
	       for (int i = 0; i < imagePaths.length; i++) {
		       	
		       	// Each file is decoded at the smallest power-of-two reduction that still covers a grid
		       	// cell. A file that does not decode adds a null entry, which keeps the list aligned
		       	// with imagePaths.
		       	BitmapFactory.Options options = new BitmapFactory.Options();
		       	options.inJustDecodeBounds = true;
		       	BitmapFactory.decodeFile(imagePaths[i], options);
		       	options.inSampleSize = 1;
		       	while (options.outWidth / (options.inSampleSize * 2) >= (int)(screenWidth/3.20)
		       			&& options.outHeight / (options.inSampleSize * 2) >= (int) (screenHeight/5.69333333)) {
		       		options.inSampleSize *= 2;
		       	}
		       	options.inJustDecodeBounds = false;
		       	Bitmap image = BitmapFactory.decodeFile(imagePaths[i], options);
		       	
		       	//generating bitmap array
		       	bitmaps.add(image);
	       }
	       	      
	    // RealtiveLayout declaration from layout
		    relativeLayout=(RelativeLayout)findViewById(R.id.main_layout);

			// New RelativeLayout layout for trash and text
			RelativeLayout relativeLayout2=new RelativeLayout(this);

			// Id for RelativeLayout layout
			relativeLayout2.setId(101);

			// Setting background clor of RelativeLayout layout
			relativeLayout2.setBackgroundColor(Color.rgb(179, 116, 197));
			
			// Setting default padding for RelativeLayout layout
			relativeLayout2.setPadding(8, 8, 8, 8);
			
			// Layout params for RelativeLayout layout
			RelativeLayout.LayoutParams relativeLayout2Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The bar is pinned to the bottom. Its id, 101, is what the grid's ABOVE rule below
			// refers to.
			relativeLayout2Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			relativeLayout.addView(relativeLayout2, relativeLayout2Params);
			
			// trashView to use for delete images
			trashView = new TrashView(this,(int)(screenWidth/2),RelativeLayout.LayoutParams.MATCH_PARENT); 
			
			LevelListDrawable levelListDrawable = new LevelListDrawable();

			// The first range that holds the level wins, so levels 0 and 1 both show the system
			// delete icon and only level 2 shows the app's own icon.
			levelListDrawable.addLevel(0, 1, getResources().getDrawable(android.R.drawable.ic_menu_delete));
			levelListDrawable.addLevel(1, 2, getResources().getDrawable(R.mipmap.delete_icon));
			trashView.setImageDrawable(levelListDrawable);
			
			// The bar is one 8.54th of the screen height; on a 1920 px tall screen that is 224 px.
			RelativeLayout.LayoutParams lp1 = new  RelativeLayout.LayoutParams(screenWidth,(int) (screenHeight/8.54));
				
			lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);		
			lp1.addRule(RelativeLayout.CENTER_VERTICAL);
			
			relativeLayout2.addView(trashView, lp1);
			//TrashView initialization done
			
			
			dragHintText = new TextView(this);
			// For Dragging Text
			dragHintText.setText("Drag and Drop Here To Delete Image");
			dragHintText.setTextColor(Color.rgb(8, 8, 8));
			dragHintText.setTextSize(20);
			Typeface tf = Typeface.createFromAsset(getAssets(),
					"fonts/BLKCHCRY.TTF");
			dragHintText.setTypeface(tf);

			RelativeLayout.LayoutParams dragHintParams = new RelativeLayout.LayoutParams(screenWidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
			
			dragHintParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			dragHintParams.addRule(RelativeLayout.CENTER_VERTICAL);

			// Adding drag hint text to RelativeLayout
			relativeLayout2.addView(dragHintText, dragHintParams);
			
			LinearLayout mainLayout = new LinearLayout(this);
			ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
			mainLayout.setLayoutParams(param);
			mainLayout.setOrientation(LinearLayout.VERTICAL);
			
			gridView = new DynGridView(this);
			RelativeLayout.LayoutParams params1 = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
			
			params1.addRule(RelativeLayout.BELOW,adView.getId());				
			// Together with BELOW, ABOVE keeps the grid between
			// the ad view and the bottom bar.
			params1.addRule(RelativeLayout.ABOVE,relativeLayout2.getId());
			relativeLayout.addView(gridView, params1);
			
			// create an ArrayList with items to show them in the GridView
			gridItems = new ArrayList<GridItem>();
			   for (int i = 0; i <imagePaths.length; i++) {
						   // Each cell is width/3.20 by height/5.69333333; on a 1080×1920 screen
						   // that is 337×337 px. The last argument keeps the item's original
						   // index.
						   GridItem item = new GridItem(null, (int)(screenWidth/3.20), (int) (screenHeight/5.69333333), 25, R.drawable.item2,bitmaps.get(i),i);
						   gridItems.add(item);
			    
			   }    
			   
			   
			// create a new GridAdapter with an ArrayList of GridItems   
			gridAdapter = new GridAdapter(this,gridItems);
			// bind GridAdapter to GridView
			 gridView.setAdapter(gridAdapter); 
			 
			 
			// Each column is a third of the width, for example 360 px on a 1080 px screen.
			gridView.setColumnWidth(screenWidth / 3);
			 // set grid view items number of columns
			gridView.setNumColumns(3);
		     // set default selected grid view item
			gridView.setSelection(2);
				
				
			// set the GridView listener
			gridView.setDynGridViewListener(this);
			// set the delete view
			gridView.setDeleteView(trashView);
				
			// set the drag controller
			DragController dragController = new DragController(this);
			gridView.setDragController(dragController);

		}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		

		}
	}	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back ends the activity here, and super still receives the key event afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		
		}
		return super.onKeyDown(keyCode, event);

	}

	


	@Override
	public void onDragStarted() {
	}

	@Override
	public void onDragEnded() {
	}

	@Override
	public void onItemClick(View view, int position,int arrayPos) {
		Intent shareImageIntent=new Intent(getApplicationContext(), ShareImage.class);
		// The grid position is passed under the key "position" for the next screen.
		shareImageIntent.putExtra("position",position); //Sending position  to ShareImage class
	     startActivity(shareImageIntent);
	}


	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
