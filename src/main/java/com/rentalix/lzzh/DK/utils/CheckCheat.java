/*
 * Scans the running processes and, at the first one whose name matches any of three fixed package
 * names, shows a modal dialog; pressing its only button finishes the calling Activity, and
 * alertDialog builds and shows that dialog.
 */
package com.rentalix.lzzh.DK.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Iterator;
import java.util.List;

/**
 * 检测是否有使用外挂
 */
public class CheckCheat {
	public static void getRunningProcess(final  Activity ctx) {
    	ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);  
		List<ActivityManager.RunningAppProcessInfo> run = am.getRunningAppProcesses();  
		Iterator<ActivityManager.RunningAppProcessInfo> it = run.iterator();  
		// The break in each branch ends the scan at the first match, so one call shows at most one
		// dialog.
		while(it.hasNext()){  
			RunningAppProcessInfo ra = it.next();  
			if(ra.processName.equals("cn.mc1.sq")){  
				alertDialog(ctx, "提示", "系统检测到您正在使用\"八门神器\"外挂，请您停止该应用后在进入游戏！");  
				break;
			}else if(ra.processName.equals("org.sbtools.gamehack")){  
				alertDialog(ctx, "提示", "系统检测到您正在使用\"烧饼修改器\"外挂，请您停止该应用后在进入游戏！");  
				break;
			}else if(ra.processName.equals("com.saitesoft.gamecheater")){  
				alertDialog(ctx, "提示", "系统检测到您正在使用\"手机游侠\"外挂，请您停止该应用后在进入游戏！");  
				break;
			}
		} 
	}
    public static void alertDialog(final Activity ctx,String title,String message){
    	AlertDialog.Builder dialog = new AlertDialog.Builder(ctx);  
    	// Back and outside touches cannot dismiss it, so the finishing button is the only way out.
    	dialog.setCancelable(false);
    	dialog.setTitle(title);  
    	dialog.setMessage(message);   
    	dialog.setNegativeButton("确定",  
    			new DialogInterface.OnClickListener() {  
					public void onClick(DialogInterface dialogInterface,  
							int which) {  
						 ctx.finish();   
					}  
    			});  
    	dialog.create(); 
    	dialog.show();  
   }
}
