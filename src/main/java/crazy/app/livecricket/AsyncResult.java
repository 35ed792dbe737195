/*
 * Callback through which ChildActivity receives the JSON object that a DownloadWebpageTask
 * delivers.
 */
package crazy.app.livecricket;

import org.json.JSONObject;

interface AsyncResult {
    void onResult(JSONObject object);
}
