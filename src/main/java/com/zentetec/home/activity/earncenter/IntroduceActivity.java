/*
 * Shows one app's details and screenshots and runs the action for the tab it was opened from, as
 * given by the "app" and "state" extras. The app, state, button and instance are kept in static
 * fields. The go button in state "check" or "sign" makes the app current in AppState.appMap. It
 * then closes the screen when the app is installed, or else offers to install the saved package or
 * to download it again. In state "down" it downloads, reports or installs the package, depending
 * on the app's state and type.
 */
package com.zentetec.home.activity.earncenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;
import com.zentetec.home.model.AppInfo;
import com.zentetec.home.download.DownloadHelper;
import com.zentetec.tools.AppInitializer;
import com.zentetec.tools.AppState;
import com.zentetec.tools.ImageLoader;
import com.zentetec.tools.NetworkUtil;
import com.zentetec.tools.ThreadRunner;

import java.io.File;
import java.util.ArrayList;

/**
 * 赚钱中心下载引导界面,体验引导界面
 */
public class IntroduceActivity extends Activity implements View.OnClickListener{

	/*************************************
	 * 全局变量
	 *************************************/
	static Activity instance;
	static Button goButton;
	static AppInfo app = null;
	/**
	 * 传递过来的参数状态("check":体验;"sign"正在签到;"down"下载)
	 */
	static String state = null;
	public static boolean active = false;
	/**
	 * A single DownloadProgressHandler is created with the class and shared by every instance.
	 */
	public static Handler updateHandler = new DownloadProgressHandler();

	/*************************************
	 * 实例变量
	 *************************************/
	private ImageView iconView;//游戏图片
	private TextView nameView;//游戏名称
	private TextView sizeView;//游戏大小
	private TextView detailView;//游戏详情
	private TextView introduceView;//游戏介绍
	private Button backButton;
	/**
	 * One inflated page per image URL, built in onCreate and served by ImagePagerAdapter.
	 */
	private ArrayList<View> pageViews;//图片view集合
	private ViewPager pager;

	/*************************************
	 * Activity生命周期
	 *************************************/
	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}
	/**
	 * 销毁
	 */
	@Override
	protected void onDestroy() {
		// Only app, state, active and the page list are reset here; instance and goButton keep
		// their last values.
		active = false;
		app = null;
		state = null;
		pageViews.clear();
		super.onDestroy();
	}
	/**
	 * 创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("oncreate");
		setContentView(R.layout.activity_introduce);

		IntroduceActivity.instance = this;
		// Both extras are required: app and state are dereferenced below without a null check.
		app = (AppInfo)this.getIntent().getSerializableExtra("app");
		active = true;
		IntroduceActivity.state = this.getIntent().getStringExtra("state");

		iconView = (ImageView)findViewById(R.id.introduce_image);//游戏图标
		nameView = (TextView)findViewById(R.id.introduce_name);//游戏名称
		sizeView = (TextView)findViewById(R.id.introduce_size);//游戏大小
		detailView = (TextView)findViewById(R.id.introduce_detail);//版本，更新时间
		introduceView = (TextView)findViewById(R.id.introduce_introduce);
		backButton = (Button)findViewById(R.id.common_back);
		goButton = (Button)findViewById(R.id.introduce_go);//下载按钮
		// Only "down" and "check" change the button text; "sign" keeps the text from the layout.
		if (state.equals("down")){
			goButton.setText("下载");
		}else if (state.equals("check")){
			goButton.setText("体验");
		}
		backButton.setOnClickListener(this);
		goButton.setOnClickListener(this);
		pager = (ViewPager)findViewById(R.id.introduce_pages);
		//更新下载界面数据
		new ImageLoader().loadImage(iconView, app.getIconUrl(), new ActivityImageCallback(this));
		nameView.setText(app.getName());
		// The size is shown with an M suffix, e.g. 12.5 gives "12.5M".
		sizeView.setText(app.getSize()+"M");
		detailView.setText(app.getVersion()+"\n"+app.getUpdateTime());
		introduceView.setText(app.getIntroduce());
		//viewpager的一个tab
		LayoutInflater inflater = getLayoutInflater();
		pageViews = new ArrayList<View>();
		// With no image URLs, pageViews stays empty and the pager shows no pages.
		if (app.getImageUrls() != null && app.getImageUrls().length > 0){
			System.out.println(app.getImageUrls().length);
			// All pages are inflated first; then each image is loaded into the image view of the
			// page at the same index.
			for (int i = 0; i < app.getImageUrls().length; i++){//tab数量
				pageViews.add(inflater.inflate(R.layout.activity_introduce_image, null));
			}
			//显示viewpager每一个tab里的图片
			for (int i = 0; i < app.getImageUrls().length; i++){
				ImageView imageView = (ImageView)pageViews.get(i).findViewById(R.id.introduce_viewpage_image);
				new ImageLoader().loadImage(imageView, app.getImageUrls()[i],new ImageLogCallback(this));
			}
		}
		pager.setAdapter(new ImagePagerAdapter());
	}

	/*************************************
	 * OnClickListener
	 *************************************/
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		//点击返回按钮
		case R.id.common_back:
			finish();
			break;
		//直接点击下载，体验按钮
		case R.id.introduce_go:
			// Both "check" and "sign" set needRefresh false and make the app current through
			// appMap. They differ in that "check" derives the status with checkStatus while "sign"
			// sets it to true, and in the dialog listeners they attach.
			if(IntroduceActivity.state.equals("check")){
				AppInfo app = IntroduceActivity.app;

				AppState.needRefresh = false;//没有需要刷新数据
				// If the app is installed, its local record is cleared, it becomes AppState.currentApp and
				// the screen closes. An existing appMap entry is updated in place rather than
				// replaced by the copy from the intent.
				if (AppInitializer.isInstalled(this, app.getPackageName())){//是否有此应用
					AppInitializer.clearLocalRecord(this, app.getPackageName());
					if (AppState.appMap.containsKey(app.getPackageName())){
						AppState.appMap.get(app.getPackageName()).setPending(false);
						AppState.appMap.get(app.getPackageName()).setStatus(AppInitializer.checkStatus(AppState.appMap.get(app.getPackageName())));
						AppState.currentApp = AppState.appMap.get(app.getPackageName());
					}else{
						app.setStatus(AppInitializer.checkStatus(app));
						AppState.appMap.put(app.getPackageName(), app);
						AppState.currentApp = app;
					}
					finish();					    
				}else{
					//判断该APP是否在map里
					if (AppState.appMap.containsKey(app.getPackageName())){
						AppState.appMap.get(app.getPackageName()).setPending(false);
						AppState.appMap.get(app.getPackageName()).setStatus(AppInitializer.checkStatus(AppState.appMap.get(app.getPackageName())));
						AppState.currentApp = AppState.appMap.get(app.getPackageName());
					}else{
						app.setStatus(AppInitializer.checkStatus(app));
						AppState.appMap.put(app.getPackageName(), app);
						AppState.currentApp = app;
					}
					
					// The package name is the last path segment of the download URL: a URL ending
					// in /files/game.apk gives game.apk, stored as 51money/game.apk under external
					// storage.
					String url = app.getDownloadUrl();
					String str[] = url.split("/");
					String fileName = str[str.length - 1];
					File file = new File(Environment.getExternalStorageDirectory() + "/51money/"+fileName);
					app.setFilePath(file.getAbsolutePath());
					
					// If the package already exists, the dialog offers to install it; if not, it
					// offers a new download. The break leaves the switch once the dialog is shown.
					if(file.exists()){//本地是否已经有改安装包
						new AlertDialog.Builder(this).setMessage("发现应用被卸载或仍未安装，是否安装").setPositiveButton("立刻安装", new InstallConfirmListener(this, app, file, fileName))
						.setNegativeButton("稍后安装", new CancelClickListener(this)).create().show();
						break;
					}else{
						new AlertDialog.Builder(this).setMessage("发现应用和安装包被删除，是否重新下载").setPositiveButton("立刻下载", new RetryDownloadListener(this, app))
						.setNegativeButton("稍后下载", new IntroduceDismissListener(this)).create().show();
						break;
					}
				}

				//签到
			}else if(IntroduceActivity.state.equals("sign")){
				AppInfo app = IntroduceActivity.app;

				AppState.needRefresh = false;//没有需要刷新数据
				if (AppInitializer.isInstalled(this, app.getPackageName())){//是否有此应用
					AppInitializer.clearLocalRecord(this, app.getPackageName());
					if (AppState.appMap.containsKey(app.getPackageName())){
						AppState.appMap.get(app.getPackageName()).setPending(false);
						AppState.appMap.get(app.getPackageName()).setStatus(true);
						AppState.currentApp = AppState.appMap.get(app.getPackageName());
					} else {
						app.setStatus(true);
						AppState.appMap.put(app.getPackageName(), app);
						AppState.currentApp = app;
					}
					finish();					    
				} else {
					//判断该APP是否在map里
					if (AppState.appMap.containsKey(app.getPackageName())){
						AppState.appMap.get(app.getPackageName()).setPending(false);
						AppState.appMap.get(app.getPackageName()).setStatus(true);
						AppState.currentApp = AppState.appMap.get(app.getPackageName());
					} else {
						app.setStatus(true);
						AppState.appMap.put(app.getPackageName(), app);
						AppState.currentApp = app;
					}
					
					String url = app.getDownloadUrl();
					String str[] = url.split("/");
					String fileName = str[str.length - 1];
					File file = new File(Environment.getExternalStorageDirectory() + "/51money/"+fileName);
					app.setFilePath(file.getAbsolutePath());
					
					if(file.exists()){//本地是否已经有改安装包
						new AlertDialog.Builder(this).setMessage("发现应用被卸载或仍未安装，是否安装").setPositiveButton("立刻安装", new InstallFileClickListener(this, app, file, fileName))
						.setNegativeButton("稍后安装", new IntroduceCancelListener(this)).create().show();
						break;
					}else{
						new AlertDialog.Builder(this).setMessage("发现应用和安装包被删除，是否重新下载").setPositiveButton("立刻下载", new DownloadConfirmListener(this, app))
						.setNegativeButton("稍后下载", new DismissClickListener(this)).create().show();
						break;
					}
				}
				
			}else if(IntroduceActivity.state.equals("down")){
				AppInfo app = IntroduceActivity.app;
				// Any network type other than 1 only shows a warning; the click still goes ahead.
				if (NetworkUtil.getNetworkType(this) != 1){
					Toast.makeText(this, "建议在WiFi下使用，以免产生高额流量费用", Toast.LENGTH_SHORT).show();
				}
				// State 0 downloads or installs here. State 1 installs the package that
				// AppState.appsById holds under the app's id, so that entry must exist. Any other
				// state does nothing.
				switch (app.getState()){
				case 0:
					// While a download is already running, the click only shows a wait toast.
					if (!app.isDownloading()){ 
						String path = Environment.getExternalStorageDirectory().getPath(); 
						String url = app.getDownloadUrl();
						String str[] = url.split("/");
						String fileName = str[str.length - 1];
						File folder = new File(path + "/51money");
						// mkdir creates only the last folder, so the external storage directory
						// itself must already exist.
						if (!folder.exists()){
							folder.mkdir();
						}
						File file = new File(path + "/51money/" + fileName);
						if (file.exists()){
							// Type 3 installs the file straight away; any other type is
							// reported to the server by ReportFileTask.
							if (app.getType() == 3){
								DownloadHelper.installApk(file.getAbsolutePath());
							}else{
								new ReportFileTask(this, file, app).execute(new String[] {app.getId()});
							}
						}else{
							// A leftover temp file, e.g. game.apk.temp, is deleted before
							// VerifiedDownloadRunnable is given both the temp file and the final
							// file.
							File tempFile = new File(path + "/51money/" + fileName + ".temp");
							if (tempFile.exists()) tempFile.delete();
							ThreadRunner.execute(new Thread(new VerifiedDownloadRunnable(this, app, tempFile, file, path, fileName)));
						}
					}else{
						Toast.makeText(this, "请耐心等待", Toast.LENGTH_SHORT).show();
					}
					break;
				case 1:
					DownloadHelper.installApk(AppState.appsById.get(app.getId()).getFilePath()); 
					break;
				}
			}
			break;
		}
	}
	/**
	 * viewpager的图片滑动适配器
	 *
	 */
	class ImagePagerAdapter extends PagerAdapter{
		@Override
		public int getCount() {
			return pageViews.size();
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager)container).removeView(pageViews.get(position));
		}
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager)container).addView(pageViews.get(position));
			return pageViews.get(position);
		}
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}
		/**
		 * saveState returns null and restoreState ignores its input, so no pager state is kept
		 * across restores.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}
		@Override
		public void startUpdate(View container) {
		}
		@Override
		public void finishUpdate(View container) {
			
		}
	}
	
	
}
