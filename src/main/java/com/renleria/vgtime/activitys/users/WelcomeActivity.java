/*
 * Shows a splash screen whose image URL is cached on disk between launches, then starts background
 * requests for the next splash image, the picture CDN base URL and, after a delay, a version
 * check. Every network reply comes back to one Handler, which picks its branch by msg.what. The
 * splash URL saved in case 1 is only read by onCreate on a later launch, so the first launch
 * passes a null URL to the loader. A successful login stores the user, registers the push client
 * id with the server, and turns push on or off according to the user's setting.
 */
package com.renleria.vgtime.activitys.users;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVAnalytics;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseActivity;
import com.renleria.vgtime.base.NetDao;
import com.renleria.vgtime.bean.login.GetPictrueCDNUrl;
import com.renleria.vgtime.bean.login.LoginBean;
import com.renleria.vgtime.bean.login.UserBeanDate;
import com.renleria.vgtime.bean.login.UserBeanDateUser;
import com.renleria.vgtime.bean.login.WelcomeBean;
import com.renleria.vgtime.http.Global;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.BitmapManager;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;
import com.igexin.sdk.PushManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class WelcomeActivity extends BaseActivity{
	private Context context;
	private ImageView im_welcome;
	/**
	 * Created while the activity is constructed, so replies are handled on the main thread;
	 * msg.obj is expected to hold the raw JSON response text.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Utils.toastShow(context, "服务器连接失败");
				break;
			case 1:
				// 启动页
				String str = (String) msg.obj;
				WelcomeBean bean = JSON.parseObject(new String(str),
						WelcomeBean.class);
				// A nonzero status counts as success; status 0 shows the server's error text
				// instead.
				if (bean.getStatus()!=0) {
					
					final String imgurl =  bean.getDate().getImg();
					ObjectOutputStream oos = null;
					FileOutputStream fos = null;
					try {
						// This is the same path onCreate reads, so overwriting it changes the
						// image shown on the next launch, not the current one.
						fos = new FileOutputStream(getFilesDir() + "/userloginimg.txt");
						oos = new ObjectOutputStream(fos);

							oos.writeObject(imgurl);  
		                
		            } catch (FileNotFoundException e) {  
		                e.printStackTrace();  
		            } catch (IOException e) {  
		                e.printStackTrace();  
		            }finally{
		            	// If the ObjectOutputStream constructor threw, only the file stream is
		            	// open and must be closed directly; otherwise closing oos also closes fos.
		            	if(oos==null&&fos!=null){
		            		try {
		            			fos.close();
		            		} catch (IOException e) {
		            			e.printStackTrace();
		            		}
		            	}
		            	if(oos!=null){
		            		 try {
								oos.flush();
								oos.close();  		            		
								} catch (IOException e) {
								e.printStackTrace();
								}
		            	}
		            }
				

				}else{
					Utils.toastShow(context, bean.getError());				
				}

				break;
			case 2:
				String Pictrueurl = (String) msg.obj;
				GetPictrueCDNUrl getPictrueCDNUrl = JSON.parseObject(new String(Pictrueurl),
						GetPictrueCDNUrl.class);
				if(getPictrueCDNUrl.getStatus()!=0){
					// Replaces the shared static base URL; when status is 0 the previous value
					// stays in place.
					Global.PIC_URL=getPictrueCDNUrl.getDate().getJsonList().getWebUrl();
				}
				break;
			case 3:
				
				String strlogin = (String) msg.obj;
				LoginBean beanresponse = JSON.parseObject(new String(
						strlogin), LoginBean.class);
				if (beanresponse.getStatus()!=0) {
					UserBeanDate userbean = beanresponse.getDate();
					UserBeanDateUser datebean = userbean.getUser();					
					// The user must be stored first, because the next line reads its id back
					// through getUserBean().
					setUserBean(datebean, context);					
					
					bankToken(getUserBean().getId(),PushManager.getInstance().getClientid(WelcomeActivity.this));
					
					// Only a value of exactly 1 enables push; any other value stops the push
					// service and turns push off.
					if(userbean.getUser().getIsPush()==1){
						PushManager.getInstance().turnOnPush(context);
						PushManager.getInstance().initialize(context);
						
						} else {
						
						PushManager.getInstance().stopService(context);
						PushManager.getInstance().turnOffPush(context);
					
					}
					
				}else {

					Utils.toastShow(context, beanresponse.getError());
				}
				
				break;
			default:
				break;
			}
		}

	};


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_welcome);
		context=this;		
		
		AVAnalytics.trackAppOpened(getIntent());
		PushManager.getInstance().initialize(this.getApplicationContext());
		
		im_welcome=(ImageView) findViewById(R.id.im_welcome);
		
		
		ObjectInputStream ois = null;
		FileInputStream fis = null;
		String urlimage=null;
		try {
		// On a first launch the file does not exist, so FileNotFoundException is caught and
		// urlimage stays null.
		fis = new FileInputStream(getFilesDir()+ "/userloginimg.txt");
		ois = new ObjectInputStream(fis);
		urlimage = (String) ois.readObject();  
		System.out.println("广告页："+urlimage);
		} catch (StreamCorruptedException e) {  
		e.printStackTrace();  
		} catch (FileNotFoundException e) {  
		e.printStackTrace();  
		} catch (IOException e) {  
		e.printStackTrace();  
		} catch (ClassNotFoundException e) {  
		e.printStackTrace();  
		}finally{
			if(ois==null&&fis!=null){
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(ois!=null){
				 try {				
					 ois.close();  
				} catch (IOException e) {
					e.printStackTrace();
				}  		
			}
		} 
		BitmapManager.loadBitmap(urlimage, im_welcome);
		// A user saved locally is restored right away, before any network reply arrives.
		UserBeanDateUser userbean=Utils.readLegacyUser(context);/*从本地获取的userbean*/
		if (userbean!=null) {
			setUserBean(userbean, context);			
		}
		startPic();
		getPictrueCDNUrl();
		
		Handler action=new Handler();
		// Runs the version check 2300 ms later on the main thread, after the splash image has had
		// time to show.
		action.postDelayed(new Runnable() {		
			@Override
			public void run() {
				 updateversion(AndroidUtil.getAppVersionName(context), 1);				
			}
		}, 2300L);		
		}
	
	private void getPictrueCDNUrl() { //图片URL.
		NetDao.getData(Global.getPictrueCDNUrl, handler, 2);
	}
	private void startPic() { // 启动页
		// Request code 1 routes the reply to the splash branch of the handler.
		NetDao.getData(Global.StartPic+"clientType="+1, handler, 1);
	}
	
	protected void onPause() {
		super.onPause();
		AVAnalytics.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		AVAnalytics.onResume(this);
	}
	/**
	 * Builds the login URL with the name and password appended as query values; the reply arrives
	 * with what 3.
	 */
	private void login(String name,String pass){
		StringBuffer sb = new StringBuffer();
		sb.append(Global.LOGIN);
		sb.append("userName=");
		sb.append(name);
		sb.append("&");
		sb.append("plainPassword=");
		sb.append(pass);
		String path = sb.toString();
		NetDao.getDatapost(path, handler, 3);
	}
	
	/**
	 * The reply uses what 4, which falls to the handler's default branch and is ignored. Without a
	 * network connection it only shows a toast.
	 */
	public void bankToken(int userId, String token) {
		if (NetUtil.checkNet(context)) {
			NetDao.getData(Global.bankToken + "userId=" + userId + "&token="
					+ token, handler, 4);
		} else {
			Utils.toastShow(context, getResources().getString(R.string.noNetWork));
		}
	}
}
