package com.vellafen.livepacman.pacmanLivewallpaper;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.ServerManagedPolicy;
import com.vellafen.livepacman.database.MySqliteOpenHelper;
import com.vellafen.livepacman.util.Global;

import org.anddev.andengine.input.touch.TouchEvent;

public class AlphaService$MEngine extends MBaseService$MBaseEngine {
    private TouchEvent touchEvent = null;
    AlphaService service;
    public AlphaService$MEngine(AlphaService service) {
        super(service);
        this.service = service;
    }
    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        if(width > height)
        {
            service.nowLandscope = true;
            if(!service.isLandscope)
            {
                service.state.scene.setRotationCenter(Global.CAMERA_WIDTH/2,Global.CAMERA_HEIGHT/2);
                service.state.scene.setRotation(270);
                service.state.scene.setScaleCenter(Global.CAMERA_WIDTH/2,Global.CAMERA_HEIGHT/2);
                service.state.scene.setScale((float)Global.CAMERA_HEIGHT / (float)Global.CAMERA_WIDTH,(float)Global.CAMERA_WIDTH / (float)Global.CAMERA_HEIGHT);
            }
            else
            {
                service.state.scene.setRotation(0);
                service.state.scene.setScale(1);
            }
        }
        else
        {
            service.nowLandscope = false;
            if(service.isLandscope)
            {
                service.state.scene.setRotationCenter(Global.CAMERA_WIDTH/2,Global.CAMERA_HEIGHT/2);
                service.state.scene.setRotation(270);
                service.state.scene.setScaleCenter(Global.CAMERA_WIDTH/2,Global.CAMERA_HEIGHT/2);
                service.state.scene.setScale((float)Global.CAMERA_HEIGHT / (float)Global.CAMERA_WIDTH, (float)Global.CAMERA_WIDTH / (float)Global.CAMERA_HEIGHT);
            }
            else
            {
                service.state.scene.setRotation(0);
                service.state.scene.setScale(1);
            }
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        Global.CAMERA_WIDTH = outMetrics.widthPixels;
        Global.CAMERA_HEIGHT = outMetrics.heightPixels;
    }
    @Override
    public void onResume()
    {
        service.preview = false;
        service.mEngine.setScene(service.state.scene);
        if(isPreview())
        {
            service.preview = true;
        }
        else
        {
            if (service.databaseHelper == null)
                service.databaseHelper = new MySqliteOpenHelper(service, "pacman.db", null, 1);
            service.database = service.databaseHelper.getWritableDatabase();
            Cursor cursor = service.database.query("lvl", new String[]{"verified"},
                    null, null, null, null, null);
            if (cursor.isAfterLast()) {
                service.mChecker = new PolicyLicenseChecker(this, service,
                        new ServerManagedPolicy(
                                service,
                                new AESObfuscator(AlphaService.SALT,
                                        service.getPackageName(), "")), "YOUR_BASE64_PUBLIC_KEY");
                service.mChecker.checkAccess(service);
            }
            cursor.close();
            service.database.close();
        }
        super.onResume();
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        setTouchEventsEnabled(true);
    }
    @Override
    public void onOffsetsChanged(float xOffset, float yOffset,
                                 float xOffsetStep, float yOffsetStep, int xPixelOffset,
                                 int yPixelOffset) {

    }
    @Override
    public void onPause()
    {
        super.onPause();
        if (service.timer != null) {
            service.timer.cancel();
            service.timer = null;
        }
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();

    }
    @Override
    public void onTouchEvent(MotionEvent pMotionEvent) {
        if(service.nowLandscope)
        {
            pMotionEvent.setLocation(pMotionEvent.getY(),pMotionEvent.getX());
        }
        if (service.state.scene != null) {
            touchEvent = TouchEvent.obtain(
                    pMotionEvent.getX(), pMotionEvent.getY(),
                    pMotionEvent.getAction(), pMotionEvent.getPointerId(0), pMotionEvent);
            service.state.scene.onSceneTouchEvent(touchEvent);
        }
        super.onTouchEvent(pMotionEvent);
        if (touchEvent != null)
            TouchEvent.recycle(touchEvent);
    }

    @Override
    public Bundle onCommand(String action, int x, int y, int z, Bundle extras,
                            boolean resultRequested) {
        return super.onCommand(action, x, y, z, extras, resultRequested);
    }
}
