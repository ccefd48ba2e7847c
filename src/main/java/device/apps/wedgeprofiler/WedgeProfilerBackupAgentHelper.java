/*
 * Carries the profile file from external storage and the admin-mode preference through the
 * platform's full backup. Before a full backup, the external profile file is copied into
 * app-private storage, and the admin flag is written there as a serialized boolean. On restore,
 * each file the platform writes back is matched by name and moved to its real place. The profile
 * copy goes back to the external path, and the flag goes back into Preference. Each staged file is
 * deleted only after it has been put back.
 */
package device.apps.wedgeprofiler;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.FullBackupDataOutput;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import device.apps.wedgeprofiler.preference.Preference;
import device.apps.wedgeprofiler.preference.PreferenceEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class WedgeProfilerBackupAgentHelper extends BackupAgentHelper {
    private final String TAG = "WedgeProfilerBackupAgentHelper";
    private final String PROFILE_BACKUP_FILE = "profileBackup";
    private final String PROFILE_ADMIN_MODE_BACKUP_FILE = "profileAdminBackup";
    /**
     * The root is built from the external storage directory plus Const.WEDGE_PROFILE_ROOT when the
     * agent is constructed.
     */
    private final String PROFILE_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + Const.WEDGE_PROFILE_ROOT;
    private final String PROFILE_PATH = PROFILE_ROOT + "/" + Const.WEDGE_PROFILE_FILENAME;

    public WedgeProfilerBackupAgentHelper() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRestore(BackupDataInput data, long appVersionCode, ParcelFileDescriptor newState) throws IOException {
        Log.d(TAG, "Start restore");
        super.onRestore(data, appVersionCode, newState);
    }

    @Override
    public void onFullBackup(FullBackupDataOutput data) throws IOException {
        Log.d(TAG, "Start backup");
        // Both files are staged before super.onFullBackup runs, so the copies exist when the app's
        // files are collected.
        backupProfileFile();
        backupProfileAdminFile();
        super.onFullBackup(data);
    }

    @Override
    public void onRestoreFile(ParcelFileDescriptor data, long size, File destination, int type, long mode, long mtime) throws IOException {
        Log.d(TAG, "Start restore file");
        super.onRestoreFile(data, size, destination, type, mode, mtime);
        // super writes the incoming file to destination first, and only then is it matched by name
        // and moved to its real place.
        restoreProfile(destination);
    }

    @Override
    public void onRestoreFinished() {
        Log.d(TAG, "Start restore finished");
        super.onRestoreFinished();
    }

    private void backupProfileFile() {
        copyFile(true, PROFILE_PATH, PROFILE_BACKUP_FILE);
    }

    private void backupProfileAdminFile() {
        try {
            FileOutputStream fos = openFileOutput(PROFILE_ADMIN_MODE_BACKUP_FILE, MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            // ObjectOutputStream writes a stream header and then one boolean. restoreAdminModeFile
            // must read it back with an ObjectInputStream and readBoolean.
            os.writeBoolean(Preference.getInstance(getApplicationContext()).getPreference(PreferenceEnum.ADMIN));
            os.flush();
            os.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void restoreProfile(File destination) {
        String name = destination.getName();
        Log.d(TAG, "restoreProfile Name : " + name);
        // Names are compared ignoring case; any other restored file is left where the platform put
        // it.
        if (name.equalsIgnoreCase(PROFILE_BACKUP_FILE)) {
            restoreProfileBackupFile();
        } else if (name.equalsIgnoreCase(PROFILE_ADMIN_MODE_BACKUP_FILE)) {
            restoreAdminModeFile();
        }
    }

    private void restoreProfileBackupFile() {
        File dir = new File(PROFILE_ROOT);
        // Creates the profile folder first, because the FileOutputStream in copyFile cannot open a
        // path whose folder is missing.
        if (!dir.exists())
            dir.mkdirs();
        // The staged copy is deleted once copied back, so only the external profile file remains;
        // a failed copy keeps it.
        if (copyFile(false, PROFILE_BACKUP_FILE, PROFILE_PATH)) {
            deleteFile(PROFILE_BACKUP_FILE);
        }
    }

    private void restoreAdminModeFile() {
        try (FileInputStream fis = openFileInput(PROFILE_ADMIN_MODE_BACKUP_FILE);
             ObjectInputStream is = new ObjectInputStream(fis)) {
            Preference.getInstance(getApplicationContext()).putPreference(PreferenceEnum.ADMIN, is.readBoolean());
            // The staged flag file is deleted only after the value is stored. Any IOException
            // skips the delete and keeps the file.
            deleteFile(PROFILE_ADMIN_MODE_BACKUP_FILE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Backup copies from an absolute path into app storage; restore copies the other way.
    // Returns false when the copy failed.
    private boolean copyFile(boolean isBackup, String inFileName, String outFileName) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            byte[] buffer = new byte[1024];
            int read = 0;
            if (isBackup) {
                // The backup side reads an absolute path and writes a bare name inside the app's
                // private files directory. The restore branch below swaps the two.
                fis = new FileInputStream(inFileName);
                fos = openFileOutput(outFileName, MODE_PRIVATE);
            } else {
                fis = openFileInput(inFileName);
                fos = new FileOutputStream(outFileName);
            }
            // read returns -1 at end of file. A 2500-byte file is copied as 1024, 1024 and 452
            // bytes, and copy errors are logged and return false.
            while ((read = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Errors while closing are ignored and do not change the returned result.
            try {
                if (fis != null)
                    fis.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
    }
}
