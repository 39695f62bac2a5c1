/*
 * Turn-guidance element holding a maneuver's type, index, display texts, toll data, lane lists and
 * step lists, plus Chinese maneuver phrases as constants. equals compares the scalar and text
 * fields first, then the branch and link step lists entry by entry, while the lane, entry, signal
 * and cross-step lists stay outside both equals and hashCode. setTollMode derives tollLabel from
 * the mode, and the current StepInfo is held privately behind a setter and getter.
 */
package com.didi.hawiinav.route.turnguide;

import com.didi.hawiinav.core.model.car.SignalInfo;
import com.didi.hawiinav.core.model.car.EntryInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class TurnInfo extends GuideElement {

    public static final String DRIVE_LEFT_REAR = "向左后方行驶";
    public static final String STRAIGHT = "直行";
    public static final String ENTER_MIDDLE_FORK = "进入中间岔路";
    public static final String SLIGHT_LEFT = "偏左转";
    public static final String ENTER_ROUNDABOUT = "进入环岛";
    public static final String ENTER_SIDE_ROAD = "进入辅路";
    public static final String SLIGHT_RIGHT = "偏右转";
    public static final String TURN_RIGHT = "右转";
    public static final String ENTER_RIGHT_FORK = "进入右岔路";
    public static final String LEFT_U_TURN = "左转调头";
    public static final String ENTER_LEFT_FORK = "进入左岔路";
    public static final int TYPE_TWO = 2;

    public static final String START_POINT = "起点";
    public static final String TURN_LEFT = "左转";
    public static final String DRIVE_RIGHT_REAR = "向右后方行驶";
    public static final int TYPE_ONE = 1;
    public static final String SHARP_RIGHT = "右后转";
    public static final String ENTER_MAIN_ROAD = "进入主路";
    public static final String EXIT_MAIN_ROAD = "出主路";
    public static final String END_POINT = "终点";
    public static final String DRIVE_LEFT_FRONT = "向左前方行驶";
    public static final int TYPE_ZERO = 0;
    public static final String WAY_POINT = "途经点";
    public static final String SHARP_LEFT = "左后转";
    public static final String KEEP_LEFT = "靠左";
    public static final String EXIT_ROUNDABOUT = "出环岛";
    public static final String KEEP_RIGHT = "靠右";
    public static final String DRIVE_RIGHT_FRONT = "向右前方行驶";


	/**
	 * Reached only through setCurrentStep and getCurrentStep, and ignored by equals.
	 */
	private com.didi.hawiinav.core.model.car.StepInfo currentStep;

    /**
     * The other object's text fields and tag are the receivers of the equals calls, so they must
     * not be null; the four text fields declared here start as empty strings.
     */
    @Override
    public boolean equals(Object o){
        if (o != null && o instanceof TurnInfo){
        	TurnInfo turnInfo = (TurnInfo) o;
            if (turnInfo.tollMode != tollMode || turnInfo.turnType != turnType
                    || turnInfo.index != index
                    || !turnInfo.nameText.equals(nameText)
                    || !turnInfo.directionText.equals(directionText)
                    || !turnInfo.entryText.equals(entryText)
                    || !turnInfo.exitText.equals(exitText)
                    || !turnInfo.tag.equals(tag)){
                return false;
            }
            // Step lists are compared only when both sides have one, so a null list on either side
            // matches any list; otherwise the sizes must agree, and three branch steps against two
            // fails at once.
            if (turnInfo.branchSteps != null && this.branchSteps != null){
                if (turnInfo.branchSteps.size() != this.branchSteps.size()){
                    return false;
                }
                for (int i=0; i < turnInfo.branchSteps.size(); i++){
					RouteStep routeStep = turnInfo.branchSteps.get(i);
					RouteStep localStep = this.branchSteps.get(i);
                    // Nulls at the same position match; a null against a step fails below.
                    if (routeStep == null && localStep == null){
                        continue;
                    }
                    // A pair matches only when the keys are equal and RouteStep.equals also holds;
                    // the other list's step is the receiver of both calls.
                    if (routeStep == null || localStep == null || !routeStep.key.equals(localStep.key) || !routeStep.equals(localStep)){
                        return false;
                    }

                }
            }
            // Same rule as branchSteps: skipped if either list is null, otherwise size first, then
            // each position.
            if (turnInfo.linkSteps != null && this.linkSteps != null){
                if (turnInfo.linkSteps.size() != this.linkSteps.size()){
                    return false;
                }
                for (int i=0; i < turnInfo.linkSteps.size(); i++){
					RouteStep routeStep = turnInfo.linkSteps.get(i);
					RouteStep localStep = this.linkSteps.get(i);
                    if (routeStep == null && localStep == null){
                        continue;
                    }
                    if (routeStep == null || localStep == null || !routeStep.key.equals(localStep.key) || !routeStep.equals(localStep)){
                        return false;
                    }

                }
            }
        }else{
            // Null and any non-TurnInfo argument go to the superclass comparison.
            return super.equals(o);
        }
        return true;
    }

    /**
     * Built from the fields that equals always compares, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hash(tollMode, turnType, index, nameText, directionText, entryText, exitText, tag);
    }

    public int turnType;
    /**
     * roadName, tollLabel, tollText, tollTotal and isHighway are not compared by equals, so turns
     * that differ only in these fields are equal.
     */
    public String roadName;
    /** 收费信息类型**/
    public int tollMode = 0;
    /** 收费标签 **/
    public String tollLabel = "";
    public String tollText;
    public int tollTotal;
    public String directionText = "";
    public boolean isHighway = false;
    public String exitText = "";
    public String entryText = "";
    public String nameText = "";
    /**
     * Compared entry by entry in equals but left out of hashCode.
     */
    public ArrayList<RouteStep> branchSteps;
    public ArrayList<RouteStep> linkSteps;

    public ArrayList<com.didi.hawiinav.core.model.car.LaneInfo> laneCounts;
    public int laneTotal;
    public ArrayList<com.didi.hawiinav.core.model.car.LaneInfo> laneCountsExtra;
    public ArrayList<EntryInfo> entries;
    public ArrayList<SignalInfo> signalList;
    public ArrayList<RouteStep> crossSteps;

    /**
     * Writing the public tollMode field directly leaves tollLabel unchanged, so this setter keeps
     * the pair in step: 1 gives the whole-route toll label, 2 gives the partial toll label, and 0
     * or any other value gives an empty label.
     */
    public void setTollMode(int tollMode) {
        this.tollMode = tollMode;
        if (tollMode == 1){
            tollLabel = "全路段收费";
        }else if (tollMode == 2){
            tollLabel = "部分路段收费";
        }else {
            tollLabel = "";
        }
    }

    public void setCurrentStep(com.didi.hawiinav.core.model.car.StepInfo currentStep) {
        this.currentStep = currentStep;
    }

    public com.didi.hawiinav.core.model.car.StepInfo getCurrentStep() {
        return currentStep;
    }

    public void readExtra(DataInputStream d) throws Exception{

    }

    @Override
    public void readFrom(DataInputStream d) throws Exception{
    }

    @Override
    public void writeTo(DataOutputStream d) throws Exception {
    }
}
