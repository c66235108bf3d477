package d7;

import android.app.Dialog;

import com.renleria.vgtime.bean.ServerBaseBean;

/**
 * Server answer to the questionnaire's submit, with the questionnaire dialog so that the caller
 * decides whether to close it.
 */
public interface QuesSubmitCallback {
    void onSubmit(Dialog dialog, ServerBaseBean result);
}
