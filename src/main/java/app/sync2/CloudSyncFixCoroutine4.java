/*
 * Repairs the signed-in user's cloud data against the lists held by the worker. invokeSuspend
 * first deletes payment methods and labels that share a name, both in the database and in the
 * worker's lists, and clears the subscription and income fields or label links that point at them.
 * It then deletes remote records whose parent payment method, subscription, income or label is not
 * in those lists. The dedupe passes must run first, because the later passes search the shortened
 * lists. create copies the worker, user and reference into a new instance, and invoke runs that
 * instance at once; nothing inside suspends.
 */
package app.sync2;

import com.garsanor.subx.vo.Income;
import com.garsanor.subx.vo.IncomeInterval;
import com.garsanor.subx.vo.IncomeLabel;
import com.garsanor.subx.vo.IncomePrice;
import com.garsanor.subx.vo.Label;
import com.garsanor.subx.vo.PaymentMethod;
import com.garsanor.subx.vo.Subscription;
import com.garsanor.subx.vo.SubscriptionInterval;
import com.garsanor.subx.vo.SubscriptionLabel;
import com.garsanor.subx.vo.SubscriptionPrice;
import com.garsanor.subx.workers.CloudSyncFixWorker;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.reports.FirebaseHelper;

public final class CloudSyncFixCoroutine4 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Shared by every pass: the root reference under which userCloudData is reached, the user
     * passed with it to FirebaseHelper.getChild, and the worker whose lists are read and edited in
     * place.
     */
    public final DatabaseReference reference;
    public final FirebaseUser user;
    public final CloudSyncFixWorker worker;

    public CloudSyncFixCoroutine4(CloudSyncFixWorker cloudSyncFixWorker, FirebaseUser firebaseUser, DatabaseReference databaseReference, kotlin.coroutines.Continuation continuation) {
        // The 2 is the lambda's parameter count, matching the scope and continuation that
        // Function2.invoke receives.
        super(2, continuation);
        this.worker = cloudSyncFixWorker;
        this.reference = databaseReference;
        this.user = firebaseUser;
    }

    /**
     * Builds a fresh instance bound to the given continuation, with the same worker, user and
     * reference; the scope argument obj is not kept.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        DatabaseReference databaseReference = this.reference;
        FirebaseUser firebaseUser = this.user;
        return new CloudSyncFixCoroutine4(this.worker, firebaseUser, databaseReference, continuation);
    }

    /**
     * Creates an instance for the continuation and runs its body straight away, passing Unit as
     * the resumed value, so the result is whatever invokeSuspend returns.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CloudSyncFixCoroutine4) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * The resumed value obj is not read. Each remote delete is a setValue(null), which removes the
     * value at that location in the Realtime Database.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Collects the payment methods deleted remotely, so they leave the worker's list in a
        // single removeAll after the loop.
        List arrayList = new ArrayList();
        // Every payment method whose name is shared with another one is removed, along with the references to it
        LinkedHashMap<String, List<PaymentMethod>> paymentMethodsByName = new LinkedHashMap<>();
        // Groups by exact name in first-seen order. For example Cash(1), Card(3), Card(7) gives
        // {Cash=[1], Card=[3, 7]}; methods with a null name share one group, because LinkedHashMap
        // accepts a null key.
        for (PaymentMethod paymentMethod : this.worker.paymentMethods) {
            String name = paymentMethod.getName();
            List<PaymentMethod> group = paymentMethodsByName.get(name);
            if (group == null) {
                group = new ArrayList<>();
                paymentMethodsByName.put(name, group);
            }
            group.add(paymentMethod);
        }
        List<List<PaymentMethod>> duplicatePaymentMethods = new ArrayList<>();
        for (List<PaymentMethod> group : paymentMethodsByName.values()) {
            // Only groups of two or more count, so in the example just [3, 7] is kept and Cash(1)
            // is left alone.
            if (group.size() > 1) {
                duplicatePaymentMethods.add(group);
            }
        }
        // For each payment method yielded here, the references to it are cleared before its own
        // node is deleted.
        for (PaymentMethod paymentMethod : (List<PaymentMethod>) ma.k_2.o1(duplicatePaymentMethods)) {
            for (Subscription subscription : this.worker.subscriptions) {
                // The null check comes before longValue so a null FK is never unboxed. The field
                // is cleared both remotely and locally; the local null makes the later
                // missing-reference pass skip this subscription.
                if (subscription.getPaymentMethodFKId() != null && subscription.getPaymentMethodFKId().longValue() == paymentMethod.getPaymentMethodId()) {
                    FirebaseHelper.getChild(this.user, this.reference.child("userCloudData"), "subscriptions").child(String.valueOf(subscription.getSubscriptionId())).child("paymentMethodFKId").setValue(null);
                    subscription.setPaymentMethodFKId(null);
                }
            }
            for (Income income : this.worker.incomes) {
                // Same clearing for incomes, under incomes and keyed by the income id.
                if (income.getPaymentMethodFKId() != null && income.getPaymentMethodFKId().longValue() == paymentMethod.getPaymentMethodId()) {
                    FirebaseHelper.getChild(this.user, this.reference.child("userCloudData"), "incomes").child(String.valueOf(income.getIncomeId())).child("paymentMethodFKId").setValue(null);
                    income.setPaymentMethodFKId(null);
                }
            }
            // Deletes the payment method's node keyed by its id as text, e.g. id 7 is
            // paymentMethods/7.
            FirebaseHelper.getChild(this.user, this.reference.child("userCloudData"), "paymentMethods").child(String.valueOf(paymentMethod.getPaymentMethodId())).setValue((Object) null);
            arrayList.add(paymentMethod);
        }
        // Must happen before the missing-reference passes below, which search this list; removeAll
        // matches by PaymentMethod.equals.
        this.worker.paymentMethods.removeAll(arrayList);
        // Collectors for the subscription-label links, income-label links and labels deleted in
        // the label dedupe; each is removed from its worker list only after the loop.
        List arrayList2 = new ArrayList();
        List arrayList3 = new ArrayList();
        List arrayList4 = new ArrayList();
        // Every label whose name is shared with another one is removed, along with its assignments
        LinkedHashMap<String, List<Label>> labelsByName = new LinkedHashMap<>();
        // Same name grouping as for payment methods; only names held by two or more labels reach
        // the loop below.
        for (Label label : this.worker.labels) {
            String name = label.getName();
            List<Label> group = labelsByName.get(name);
            if (group == null) {
                group = new ArrayList<>();
                labelsByName.put(name, group);
            }
            group.add(label);
        }
        List<List<Label>> duplicateLabels = new ArrayList<>();
        for (List<Label> group : labelsByName.values()) {
            if (group.size() > 1) {
                duplicateLabels.add(group);
            }
        }
        for (Label label : (List<Label>) ma.k_2.o1(duplicateLabels)) {
            for (SubscriptionLabel subscriptionLabel : this.worker.subscriptionLabels) {
                if (subscriptionLabel.getLabelId() == label.getLabelId()) {
                    // Links are keyed as subscriptionId_labelId, e.g. subscription 12 with label 5
                    // is subscriptionLabels/12_5; the later passes build the same key.
                    FirebaseHelper.getChild(this.user, this.reference.child("userCloudData"), "subscriptionLabels").child(subscriptionLabel.getSubscriptionId() + "_" + subscriptionLabel.getLabelId()).setValue((Object) null);
                    arrayList2.add(subscriptionLabel);
                }
            }
            for (IncomeLabel incomeLabel : this.worker.incomeLabels) {
                if (incomeLabel.getLabelId() == label.getLabelId()) {
                    // Income links use incomeId_labelId under incomeLabels, e.g. income 4 with
                    // label 5 is 4_5.
                    FirebaseHelper.getChild(this.user, this.reference.child("userCloudData"), "incomeLabels").child(incomeLabel.getIncomeId() + "_" + incomeLabel.getLabelId()).setValue((Object) null);
                    arrayList3.add(incomeLabel);
                }
            }
            FirebaseHelper.getChild(this.user, this.reference.child("userCloudData"), "labels").child(String.valueOf(label.getLabelId())).setValue((Object) null);
            arrayList4.add(label);
        }
        // Both link lists and the label list must be trimmed before the label-existence passes at
        // the end, which read them.
        this.worker.subscriptionLabels.removeAll(arrayList2);
        this.worker.incomeLabels.removeAll(arrayList3);
        this.worker.labels.removeAll(arrayList4);
        // Clear remote references to payment methods that no longer exist
        for (Subscription subscription2 : this.worker.subscriptions) {
            // Only non-null FKs are checked. missing stays true unless some remaining payment
            // method has the same id, so with an empty list every non-null FK is deleted remotely.
            // Example: FK 9 with ids {1, 3} left is deleted. Only the remote field is cleared; the
            // local FK stays.
            if (subscription2.getPaymentMethodFKId() != null) {
                List<PaymentMethod> list = this.worker.paymentMethods;
                boolean missing = true;
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    Iterator<PaymentMethod> it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        long paymentMethodId = ((PaymentMethod) it.next()).getPaymentMethodId();
                        Long paymentMethodFKId = subscription2.getPaymentMethodFKId();
                        // The FK is re-read and null-checked on each step of a linear search that
                        // costs up to one comparison per payment method.
                        if (paymentMethodFKId != null && paymentMethodId == paymentMethodFKId.longValue()) {
                            missing = false;
                            break;
                        }
                    }
                }
                if (missing) {
                    FirebaseHelper.getChild(this.user, this.reference.child("userCloudData"), "subscriptions").child(String.valueOf(subscription2.getSubscriptionId())).child("paymentMethodFKId").setValue((Object) null);
                }
            }
        }
        // Same check for incomes, against the same shortened payment method list.
        for (Income income2 : this.worker.incomes) {
            if (income2.getPaymentMethodFKId() != null) {
                List<PaymentMethod> list2 = this.worker.paymentMethods;
                boolean missing = true;
                if (!(list2 instanceof Collection) || !list2.isEmpty()) {
                    Iterator<PaymentMethod> it2 = list2.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        long paymentMethodId2 = ((PaymentMethod) it2.next()).getPaymentMethodId();
                        Long paymentMethodFKId2 = income2.getPaymentMethodFKId();
                        if (paymentMethodFKId2 != null && paymentMethodId2 == paymentMethodFKId2.longValue()) {
                            missing = false;
                            break;
                        }
                    }
                }
                if (missing) {
                    FirebaseHelper.getChild(this.user, this.reference.child("userCloudData"), "incomes").child(String.valueOf(income2.getIncomeId())).child("paymentMethodFKId").setValue((Object) null);
                }
            }
        }
        // Remove remote entries that belong to subscriptions that no longer exist
        for (SubscriptionInterval subscriptionInterval : this.worker.subscriptionIntervals) {
            // An interval is kept only if some subscription id equals its subscriptionFKId;
            // otherwise its remote node, keyed by the interval's own id, is deleted. The worker's
            // interval list is not changed, and the linear search costs up to intervals times
            // subscriptions comparisons.
            List<Subscription> list3 = this.worker.subscriptions;
            boolean missing = true;
            if (!(list3 instanceof Collection) || !list3.isEmpty()) {
                Iterator<Subscription> it3 = list3.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    } else if (((Subscription) it3.next()).getSubscriptionId() == subscriptionInterval.getSubscriptionFKId()) {
                        missing = false;
                        break;
                    }
                }
            }
            if (missing) {
                FirebaseHelper.getChild(this.user, this.reference.child("userCloudData"), "subscriptionIntervals").child(String.valueOf(subscriptionInterval.getSubscriptionIntervalId())).setValue((Object) null);
            }
        }
        for (SubscriptionPrice subscriptionPrice : this.worker.subscriptionPrices) {
            // Prices follow the same rule as intervals, keyed by the price's own id.
            List<Subscription> list4 = this.worker.subscriptions;
            boolean missing = true;
            if (!(list4 instanceof Collection) || !list4.isEmpty()) {
                Iterator<Subscription> it4 = list4.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        break;
                    } else if (((Subscription) it4.next()).getSubscriptionId() == subscriptionPrice.getSubscriptionFKId()) {
                        missing = false;
                        break;
                    }
                }
            }
            if (missing) {
                FirebaseHelper.getChild(this.user, this.reference.child("userCloudData"), "subscriptionPrices").child(String.valueOf(subscriptionPrice.getSubscriptionPriceId())).setValue((Object) null);
            }
        }
        for (SubscriptionLabel subscriptionLabel2 : this.worker.subscriptionLabels) {
            // Links dropped in the label dedupe are no longer in this list, so only the remaining
            // links are checked against subscriptions, using the same subscriptionId_labelId key.
            List<Subscription> list5 = this.worker.subscriptions;
            boolean missing = true;
            if (!(list5 instanceof Collection) || !list5.isEmpty()) {
                Iterator<Subscription> it5 = list5.iterator();
                while (true) {
                    if (!it5.hasNext()) {
                        break;
                    } else if (((Subscription) it5.next()).getSubscriptionId() == subscriptionLabel2.getSubscriptionId()) {
                        missing = false;
                        break;
                    }
                }
            }
            if (missing) {
                FirebaseHelper.getChild(this.user, this.reference.child("userCloudData"), "subscriptionLabels").child(subscriptionLabel2.getSubscriptionId() + "_" + subscriptionLabel2.getLabelId()).setValue((Object) null);
            }
        }
        // Remove remote entries that belong to incomes that no longer exist
        for (IncomeInterval incomeInterval : this.worker.incomeIntervals) {
            // The income passes repeat the subscription ones: intervals, prices and label links
            // are deleted remotely when no income id equals the one they refer to.
            List<Income> list6 = this.worker.incomes;
            boolean missing = true;
            if (!(list6 instanceof Collection) || !list6.isEmpty()) {
                Iterator<Income> it6 = list6.iterator();
                while (true) {
                    if (!it6.hasNext()) {
                        break;
                    } else if (((Income) it6.next()).getIncomeId() == incomeInterval.getIncomeFKId()) {
                        missing = false;
                        break;
                    }
                }
            }
            if (missing) {
                FirebaseHelper.getChild(this.user, this.reference.child("userCloudData"), "incomeIntervals").child(String.valueOf(incomeInterval.getIncomeIntervalId())).setValue((Object) null);
            }
        }
        for (IncomePrice incomePrice : this.worker.incomePrices) {
            List<Income> list7 = this.worker.incomes;
            boolean missing = true;
            if (!(list7 instanceof Collection) || !list7.isEmpty()) {
                Iterator<Income> it7 = list7.iterator();
                while (true) {
                    if (!it7.hasNext()) {
                        break;
                    } else if (((Income) it7.next()).getIncomeId() == incomePrice.getIncomeFKId()) {
                        missing = false;
                        break;
                    }
                }
            }
            if (missing) {
                FirebaseHelper.getChild(this.user, this.reference.child("userCloudData"), "incomePrices").child(String.valueOf(incomePrice.getIncomePriceId())).setValue((Object) null);
            }
        }
        for (IncomeLabel incomeLabel2 : this.worker.incomeLabels) {
            List<Income> list8 = this.worker.incomes;
            boolean missing = true;
            if (!(list8 instanceof Collection) || !list8.isEmpty()) {
                Iterator<Income> it8 = list8.iterator();
                while (true) {
                    if (!it8.hasNext()) {
                        break;
                    } else if (((Income) it8.next()).getIncomeId() == incomeLabel2.getIncomeId()) {
                        missing = false;
                        break;
                    }
                }
            }
            if (missing) {
                FirebaseHelper.getChild(this.user, this.reference.child("userCloudData"), "incomeLabels").child(incomeLabel2.getIncomeId() + "_" + incomeLabel2.getLabelId()).setValue((Object) null);
            }
        }
        // Remove label assignments whose label no longer exists
        for (SubscriptionLabel subscriptionLabel3 : this.worker.subscriptionLabels) {
            // A link survives only if its label id is still in the shortened label list. Links to
            // the deduped labels were already removed from the list above, so this pass deletes
            // links whose label id was not among the labels read.
            List<Label> list9 = this.worker.labels;
            boolean missing = true;
            if (!(list9 instanceof Collection) || !list9.isEmpty()) {
                Iterator<Label> it9 = list9.iterator();
                while (true) {
                    if (!it9.hasNext()) {
                        break;
                    } else if (((Label) it9.next()).getLabelId() == subscriptionLabel3.getLabelId()) {
                        missing = false;
                        break;
                    }
                }
            }
            if (missing) {
                FirebaseHelper.getChild(this.user, this.reference.child("userCloudData"), "subscriptionLabels").child(subscriptionLabel3.getSubscriptionId() + "_" + subscriptionLabel3.getLabelId()).setValue((Object) null);
            }
        }
        for (IncomeLabel incomeLabel3 : this.worker.incomeLabels) {
            // Same rule for income links, deleted under the incomeId_labelId key.
            List<Label> list10 = this.worker.labels;
            boolean missing = true;
            if (!(list10 instanceof Collection) || !list10.isEmpty()) {
                Iterator<Label> it10 = list10.iterator();
                while (true) {
                    if (!it10.hasNext()) {
                        break;
                    } else if (((Label) it10.next()).getLabelId() == incomeLabel3.getLabelId()) {
                        missing = false;
                        break;
                    }
                }
            }
            if (missing) {
                FirebaseHelper.getChild(this.user, this.reference.child("userCloudData"), "incomeLabels").child(incomeLabel3.getIncomeId() + "_" + incomeLabel3.getLabelId()).setValue((Object) null);
            }
        }
        // The Tasks returned by setValue are not kept, so returning Unit does not mean the remote
        // deletes have finished.
        return kotlin.Unit.INSTANCE;
    }
}
