/*
 * Loads and saves the profile configuration as a JSON file at Const.WEDGE_PROFILE_ROOT under
 * external storage, named Const.WEDGE_PROFILE_FILENAME. Reading parses the file with Gson into a
 * ProfilesCfgEntity. Writing either serializes an entity with Jackson and passes it through
 * insertComment, or stores a caller's string unchanged. Each method checks that storage is mounted
 * and creates the directory if missing, announcing it to the media scanner. The two write methods
 * delete any existing file first and media-scan the new one.
 */
package device.apps.wedgeprofiler.manager;

import android.content.Context;
import android.os.Environment;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.gson.Gson;

import device.apps.wedgeprofiler.Const;
import device.apps.wedgeprofiler.model.entity.ProfilesCfgEntity;
import device.apps.wedgeprofiler.util.ConfigUtil;
import device.apps.wedgeprofiler.util.DLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class WedgeProfileJsonReaderWriter {
    private Context mContext;

    private static WedgeProfileJsonReaderWriter mWedgeProfileJsonReaderWriter;

    /**
     * Lazily created and not synchronized. The context from the first call is kept, and later
     * contexts are ignored.
     */
    public static WedgeProfileJsonReaderWriter getInstance(Context context) {
        if (mWedgeProfileJsonReaderWriter == null) {
            mWedgeProfileJsonReaderWriter = new WedgeProfileJsonReaderWriter(context);
        }

        return mWedgeProfileJsonReaderWriter;
    }

    /**
     * The constructor is public, so callers can create separate instances outside the shared one.
     */
    public WedgeProfileJsonReaderWriter(Context context) {
        mContext = context;
    }

    public ProfilesCfgEntity readProfilesCfgEntity() {
        // An unmounted state returns null, the same result as a missing or unparsable file.
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            DLog.loge("Failed to MEDIA_MOUNTED");
            return null;
        }

        String dir = Environment.getExternalStorageDirectory().getAbsolutePath()+Const.WEDGE_PROFILE_ROOT;
        File file = new File(dir);
        if(!file.exists()) {
            file.mkdirs();
            ConfigUtil.mediaScanFolder(mContext, Const.WEDGE_PROFILE_ROOT);
        }

        dir = dir+File.separator+Const.WEDGE_PROFILE_FILENAME;
        DLog.logd("readProfilesCfgEntity path : "+dir);

        ProfilesCfgEntity profilesCfgEntity = null;
        // Any exception, such as a missing file or malformed JSON, is printed and leaves the
        // result null.
        try (FileReader reader = new FileReader(dir)) {
            Gson gson = new Gson();
            profilesCfgEntity = gson.fromJson(reader, ProfilesCfgEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return profilesCfgEntity;
    }

    public boolean writeProfilesEntity(ProfilesCfgEntity profilesCfgEntity) {
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            DLog.loge("Failed to MEDIA_MOUNTED");
            return false;
        }

        String dir = Environment.getExternalStorageDirectory().getAbsolutePath()+Const.WEDGE_PROFILE_ROOT;
        File dirFile = new File(dir);
        if(!dirFile.exists()) {
            dirFile.mkdirs();
            ConfigUtil.mediaScanFolder(mContext, Const.WEDGE_PROFILE_ROOT);
        }
        File file = new File(dir, Const.WEDGE_PROFILE_FILENAME);
        // Deleting first matters because the FileWriter below opens in append mode; without it the
        // new JSON would follow the old content.
        if(file.exists()) {
            boolean del = file.delete();
            DLog.logd("WedgeProfile.json is exist -> delete result : " + del);
        }
        // The log names "WedgeProfile.json" literally, not Const.WEDGE_PROFILE_FILENAME.
        DLog.logd("writeProfilesEntity path : "+dir+File.separator+"WedgeProfile.json");

        ObjectMapper mapper = new ObjectMapper();
        mapper.enable(SerializationFeature.INDENT_OUTPUT);
        // Null fields are omitted. Indented output puts each field on its own line, which
        // insertComment relies on to tag individual keys.
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

        try {
            String json = mapper.writeValueAsString(profilesCfgEntity);
            json = insertComment(json);
            DLog.logd("write json : " + json);

            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(json);
                writer.flush();
            }
            ConfigUtil.mediaScanFile(mContext, file);
        } catch(IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean writeProfileString(String strProfile) {
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            DLog.loge("Failed to MEDIA_MOUNTED");
            return false;
        }

        String dir = Environment.getExternalStorageDirectory().getAbsolutePath()+Const.WEDGE_PROFILE_ROOT;
        File dirFile = new File(dir);
        if(!dirFile.exists()) {
            dirFile.mkdirs();
            ConfigUtil.mediaScanFolder(mContext, Const.WEDGE_PROFILE_ROOT);
        }
        File file = new File(dir, Const.WEDGE_PROFILE_FILENAME);
        if(file.exists()) {
            boolean del = file.delete();
            DLog.logd("WedgeProfile.json is exist -> delete result : " + del);
        }
        DLog.logd("writeProfileString path : "+dir+File.separator+"WedgeProfile.json");

        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // getBytes uses the platform default charset. A null strProfile throws inside the try
            // and returns false, after the old file was already deleted.
            outputStream.write(strProfile.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Reached only after a successful write, so a failure leaves the media scanner untouched.
        ConfigUtil.mediaScanFile(mContext, file);

        return true;
    }

    private String insertComment(final String jsonString) {
        // A limit of 0 drops trailing empty strings, and every kept line gets "\n" back, so the
        // output always ends with a newline. Matching is by quoted key as a substring, so one line
        // can get several texts. For example, `  "terminator" : 2,` gets TERMINATOR_COMMENT
        // appended at its end.
        String[] stringSplit = jsonString.split("\n", 0);
        StringBuilder sb = new StringBuilder();
        for(int i=0; i<stringSplit.length; i++) {
            String jsonCommentLine = stringSplit[i];
            if(jsonCommentLine.contains("\"result_type\"")) {
                jsonCommentLine = jsonCommentLine + Const.RESULT_TYPE_COMMENT;
            }
            if(jsonCommentLine.contains("\"terminator\"")) {
                jsonCommentLine = jsonCommentLine + Const.TERMINATOR_COMMENT;
            }
            if(jsonCommentLine.contains("\"charset\"")) {
                jsonCommentLine = jsonCommentLine + Const.CHARSET_COMMENT;
            }
            if(jsonCommentLine.contains("\"group_separator\"")) {
                jsonCommentLine = jsonCommentLine + Const.GS_COMMENT;
            }
            sb.append(jsonCommentLine);
            sb.append("\n");
        }
        return sb.toString();
    }
}
