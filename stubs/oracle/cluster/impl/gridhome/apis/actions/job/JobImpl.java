/*
 * Stand-in for the provisioning server's job (stubs/, see README.md): its id and, for a working
 * copy job, what the stand-in rhpctl was given.
 */
package oracle.cluster.impl.gridhome.apis.actions.job;

import com.fasterxml.jackson.annotation.JsonProperty;

import oracle.cluster.gridhome.apis.actions.job.Job;

public class JobImpl implements Job {
    @JsonProperty("id")
    private String m_id;
    @JsonProperty("workingCopy")
    private String m_workingCopy;
    @JsonProperty("image")
    private String m_image;
    @JsonProperty("node")
    private String m_node;
    @JsonProperty("schedule")
    private String m_schedule;

    private JobImpl() {
    }

    public JobImpl(String id) {
        m_id = id;
    }

    @Override
    public String getId() {
        return m_id;
    }
}
