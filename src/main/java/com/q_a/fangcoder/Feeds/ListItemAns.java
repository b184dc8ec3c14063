/*
 * Holds one answer: its id hid, its text, the author id, a timestamp string and a vote count, all
 * set by the constructor and read through getters; MyAdapterAns reads every one but the author id.
 */
package com.q_a.fangcoder.Feeds;

public class ListItemAns {
    public String hid,answer, userid, currtime;
    public Integer vote;

    public ListItemAns(String hid,String answer, String userId, String currtime, Integer vote) {

        this.hid=hid;
        this.answer = answer;
        this.userid = userId;
        this.currtime = currtime;
        this.vote = vote;
    }
    public String getHid()
    {
        return hid;
    }
    public String getAnswer() {
        return answer;
    }

    public String getUserid() {
        return userid;
    }

    public String getCurrtime() {
        return currtime;
    }

    public Integer getVote() {
        return vote;
    }
}
