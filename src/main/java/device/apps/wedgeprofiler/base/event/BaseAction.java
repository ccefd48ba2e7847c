package device.apps.wedgeprofiler.base.event;

import device.apps.wedgeprofiler.base.Act;

/**
 * 액션을 받기 위한 BaseAcction
 */
public interface BaseAction {

    /**
     * BaseAction을 상속 받은 Action에서 받은 Act를 설정
     * @param act
     */
    void setAct(Act act);

}
