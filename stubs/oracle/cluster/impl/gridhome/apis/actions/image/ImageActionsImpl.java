/*
 * Stand-in for the provisioning server's image actions (stubs/, see README.md). The server
 * commands other machines, so this one keeps the images in memory for the life of the JVM and
 * does each job at once. A query matches on image name and type where they are set; the other
 * criteria of QueryImageParamsImpl are taken and not applied.
 */
package oracle.cluster.impl.gridhome.apis.actions.image;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.cluster.gridhome.apis.actions.image.Image;
import oracle.cluster.gridhome.apis.actions.job.Job;
import oracle.cluster.impl.gridhome.apis.actions.job.JobImpl;
import oracle.ops.mgmt.trace.Trace;

public class ImageActionsImpl {
    private static final List<ImageImpl> s_images = new CopyOnWriteArrayList<>();
    private final String m_user;

    public ImageActionsImpl(String user) {
        m_user = user;
    }

    public Job scheduleImportJob(ImportImageParamsImpl params) {
        return add(params);
    }

    public Job scheduleRegisterJob(RegisterImageParamsImpl params) {
        return add(params);
    }

    public Job scheduleDeleteJob(DeleteImageParamsImpl params) {
        Trace.out("%s deletes image %s", m_user, params.getImageName());
        s_images.removeIf(image -> image.getImageName().equals(params.getImageName()));
        return new JobImpl(UUID.randomUUID().toString());
    }

    public List<Image> query(QueryImageParamsImpl params) {
        List<Image> found = new ArrayList<>();
        for (ImageImpl image : s_images) {
            if (matches(params.getImageName(), image.getImageName())
                    && matches(params.getImageType(), image.getImageType())) {
                found.add(image);
            }
        }
        return found;
    }

    private Job add(ImageParamsImpl params) {
        Trace.out("%s adds image %s of type %s", m_user, params.getImageName(), params.getImageType());
        s_images.add(new ImageImpl(params.getImageName(), params.getImageType()));
        return new JobImpl(UUID.randomUUID().toString());
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.equals(value);
    }
}
