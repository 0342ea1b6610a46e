package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报逻辑模块
 */
public class UploadManager {

    @SuppressLint("StaticFieldLeak")
    public static volatile UploadManager instance = null;
    public volatile Context context;

    public static UploadManager getInstance() {
        if (null == instance) {
            instance = new UploadManager(AppContextHolder.getContext());
        }
        return instance;
    }

    public UploadManager(@NonNull Context context) {
        this.context = context;
    }

    /**
     * 同步保存上报数据
     * @param object 数据
     * @return 保存结果路径，失败时为 null
     */
    @Nullable
    public String uploadSync(JSONObject object) {
        if (object != null && object.length() > 0) {
            try {
                String currentKey = CacheStore.resolveKey(AppContextHolder.getConfig().getUploadKey());
                String path = UploadStorage.save(UploadConfig.getCacheDir(context), UploadConfig.getSyncName(), currentKey, object, CacheStore.getSyncOptions());
                return path;
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    /**
     *直接上传，成功后删除保存的数据
     * @param object 数据
     */
    public void uploadDirect(JSONObject object) {
        if (object != null && object.length() > 0) {
            try {
                String currentKey = CacheStore.resolveKey(AppContextHolder.getConfig().getUploadKey());
                String path = UploadStorage.save(UploadConfig.getCacheDir(context), UploadConfig.getDirectName(), currentKey, object, CacheStore.getDirectOptions());
                object.put("upload_scene", "direct");
                if (CacheStore.post(currentKey, object.toString()).isSuccess()) {
                    UploadStorage.delete(path);
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * 提交后台上报
     * @param object 数据
     */
    public void uploadInBackground(JSONObject object) {
        if (object != null && object.length() != 0) {
            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    String currentKey = CacheStore.resolveKey(AppContextHolder.getConfig().getUploadKey());
                    try {
                        object.put("upload_scene", "direct");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    CacheStore.post(currentKey,object.toString());
                }
            });
        }
    }
}
