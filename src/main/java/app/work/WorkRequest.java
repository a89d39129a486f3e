package app.work;

import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * A class which represents some work that needs to be done.
 *
 */
public abstract class WorkRequest {

    public UUID id;
    public WorkSpec workSpec;
    public Set<String> tags;

    public WorkRequest(UUID id, WorkSpec workSpec, Set<String> tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    /**
     * @return The unique id of this WorkRequest as a String.
     */
    public String getStringId() {
        return id.toString();
    }

    /**
     * A builder for {@link WorkRequest}s.
     *
     * @param <B> The type of Builder
     * @param <W> The type of WorkRequest this Builder creates
     */
    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {

        public UUID id;
        public WorkSpec workSpec;
        public Set<String> tags;

        /**
         * Constructor for the WorkRequestBuilder.
         *
         * @param workerClass The Class to delegate work to.
         */
        public Builder(Class<? extends ListenableWorker> workerClass) {
            // Each builder starts with a random id, a spec keyed by that id, and the worker class
            // name as a default tag.
            id = UUID.randomUUID();
            workSpec = new WorkSpec(id.toString(), workerClass.getName());
            tags = new HashSet<>();
            tags.add(workerClass.getName());
        }


        /**
         * Builds and returns the {@link WorkRequest} specified by this Builder.
         *
         * @return The {@link WorkRequest}
         */
        public final W build() {
            // Only SingleWorkRequest.Builder is supported; any other builder subclass throws
            // ClassCastException at this cast.
            SingleWorkRequest.Builder builder = (SingleWorkRequest.Builder) this;
            // The request is built from the current spec before the constraint check, so a failed
            // check leaves the builder unchanged.
            SingleWorkRequest returnValue = new SingleWorkRequest(builder);
            Constraints constraints = workSpec.constraints;
            boolean hasOtherConstraints = constraints.hasContentUriTriggers() || constraints.requiresBatteryNotLow()
                    || constraints.requiresCharging() || constraints.requiresDeviceIdle();
            // Expedited work may carry only network and storage constraints. Content URI triggers,
            // battery-not-low, charging or device-idle make build() throw.
            if (workSpec.expedited && hasOtherConstraints) {
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
            }

            // A fresh id and a copied spec so that the next build() does not share them with this request.
            id = UUID.randomUUID();
            workSpec = new WorkSpec(workSpec);
            workSpec.id = id.toString();

            return (W) returnValue;
        }


    }
}
