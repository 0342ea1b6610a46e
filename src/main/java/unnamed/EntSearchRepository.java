/*
 * Repository that queries a company-search HTTP API through a single shared CompanyApi, with one
 * Retrofit callback method and one suspend method per query. The callback methods enqueue the call
 * and hand the raw envelope to the caller. The basic-info query goes through
 * CompanyBasicCallbackAdapter first. Each suspend method is a hand-built state machine: a frame
 * object records whether the call is running for the first time or resuming. A body lambda makes
 * the API call through runSuspend. The payload is then reshaped into a list or record.
 * getLegalPersonInfo and getShareholders also merge or map several fields into new entity objects.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;

import com.talravel.entsearch.entity.ApiResponse;
import com.talravel.entsearch.entity.ChangeRecord;
import com.talravel.entsearch.entity.ChangeRecordResponse;
import com.talravel.entsearch.entity.CompanyBasicInfo;
import com.talravel.entsearch.entity.CompanyBasicResponse;
import com.talravel.entsearch.entity.CompanyItem;
import com.talravel.entsearch.entity.ExecutiveInfo;
import com.talravel.entsearch.entity.LegalPersonInfo;
import com.talravel.entsearch.entity.SearchResponse;
import com.talravel.entsearch.entity.ShareholderInfo;
import com.talravel.entsearch.entity.ShareholderResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import retrofit2.Callback;

/**
 * 企业查询数据仓库
 *
 * 使用单例模式，提供全局共享的 API 服务实例
 */
public final class EntSearchRepository extends BaseRepository {

    // ==================== 单例模式 ====================

    public static volatile EntSearchRepository instance = new EntSearchRepository();

    /**
     * Holder for getInstance. The static field instance is already filled when the class loads, so
     * getInstance creates a repository only after setInstance has cleared it.
     */
    @NonNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        @NonNull
        public final EntSearchRepository getInstance() {
            // Double-checked locking: the volatile read outside the lock skips synchronization in
            // the usual case. The second read inside the lock stops two threads from each creating
            // a repository.
            EntSearchRepository existing = peekInstance();
            if (existing == null) {
                synchronized (this) {
                    existing = peekInstance();
                    if (existing == null) {
                        existing = new EntSearchRepository();
                        setInstance(existing);
                    }
                }
            }
            return existing;
        }
    }

    @Nullable
    public static final EntSearchRepository peekInstance() {
        return instance;
    }

    /**
     * Public and unsynchronized. Passing null makes the next getInstance build a fresh repository,
     * and with it a fresh CompanyApi from ServiceFactory.
     */
    public static final void setInstance(@Nullable EntSearchRepository repo) {
        instance = repo;
    }

    // ==================== 私有属性 ====================

    private final CompanyApi api = ServiceFactory.INSTANCE.build().create(CompanyApi.class);

    // ==================== Async Callback 方法 ====================

    /**
     * 搜索公司（Async 回调版本）
     *
     * @param keyword 搜索关键词
     * @param callback 回调接口
     */
    public final void searchCompaniesAsync(@NonNull String keyword, @NonNull Callback<ApiResponse<SearchResponse<CompanyBasicInfo>>> callback) {
        // Each argument and the shared api are checked before the request is built. The call runs
        // on Retrofit's own threads, and the raw envelope reaches the caller's callback.
        Preconditions.checkNotNull(keyword, decodeXor(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(callback, decodeXor(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(api, decodeXor(new byte[]{}, new byte[]{}));
        CompanyApi.CompanyApiDefaultsKt.searchCompanies(api, decodeXor(new byte[]{}, new byte[]{}), keyword, null, null, 12, null).enqueue(callback);
    }

    /**
     * 获取公司基本信息（Async 回调版本）
     *
     * @param companyId 企业 ID
     * @param callback 回调接口
     */
    public final void getCompanyBasicAsync(@NonNull String companyId, @NonNull Callback<ApiResponse<CompanyBasicInfo>> callback) {
        Preconditions.checkNotNull(companyId, decodeXor(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(callback, decodeXor(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(api, decodeXor(new byte[]{}, new byte[]{}));
        // Unlike the other async methods, this one wraps the caller's callback in
        // CompanyBasicCallbackAdapter. That way a CompanyBasicResponse envelope arrives as
        // ApiResponse<CompanyBasicInfo>, with missing basic data reported as status 1.
        CompanyApi.CompanyApiDefaultsKt.queryCompany(api, decodeXor(new byte[]{}, new byte[]{}), companyId, null, null, null, 28, null).enqueue(new CompanyBasicCallbackAdapter(callback));
    }

    /**
     * 获取变更记录（Async 回调版本）
     *
     * @param companyId 企业 ID
     * @param callback 回调接口
     */
    public final void getChangeRecordsAsync(@NonNull String companyId, @NonNull Callback<ApiResponse<com.talravel.entsearch.entity.ChangeRecordResponse>> callback) {
        Preconditions.checkNotNull(companyId, decodeXor(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(callback, decodeXor(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(api, decodeXor(new byte[]{}, new byte[]{}));
        // Passes the caller's callback straight to enqueue, so the caller sees the raw
        // ChangeRecordResponse envelope and any HTTP error as is.
        CompanyApi.CompanyApiDefaultsKt.queryChangeRecord(api, decodeXor(new byte[]{}, new byte[]{}), companyId, null, null, null, 28, null).enqueue(callback);
    }

    /**
     * 获取股东信息（Async 回调版本）
     *
     * @param companyId 企业 ID
     * @param callback 回调接口
     */
    public final void getShareholdersAsync(@NonNull String companyId, @NonNull Callback<ApiResponse<com.talravel.entsearch.entity.ShareholderResponse>> callback) {
        Preconditions.checkNotNull(companyId, decodeXor(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(callback, decodeXor(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(api, decodeXor(new byte[]{}, new byte[]{}));
        // Same shape as getChangeRecordsAsync, but for the shareholder endpoint. No reshaping
        // happens, so executives are not merged in as they are in getShareholders.
        CompanyApi.CompanyApiDefaultsKt.queryShareholders(api, decodeXor(new byte[]{}, new byte[]{}), companyId, null, null, null, 28, null).enqueue(callback);
    }

    // ==================== 协程版本 ====================

    /**
     * 搜索公司（协程版本）
     *
     * @param keyword 搜索关键词
     * @param page 页码
     * @param pageSize 每页数量
     * @return 公司列表
     */
    @Nullable
    public final Object searchCompanies(@NonNull String keyword, @Nullable Integer page, @Nullable Integer pageSize, @NonNull Continuation<? super Result<? extends List<CompanyBasicInfo>>> continuation) {
        // 挂起后恢复时重新进入本方法的续体
        final class SearchCompaniesFrame extends ContinuationImpl {
            /**
             * Value handed back on resumption; read at the top of searchCompanies when label is 1.
             */
            Object result;
            /**
             * Step counter: 0 means not started, 1 means waiting on the API call. The sign bit is
             * set while re-entering from invokeSuspend.
             */
            int label;

            public SearchCompaniesFrame(Continuation completion) {
                super(completion);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NonNull Object result) {
                this.result = result;
                // Setting the sign bit marks this frame as a resumption, so the re-entered
                // searchCompanies reuses it instead of wrapping it in a new frame.
                this.label |= Integer.MIN_VALUE;
                // The null arguments are harmless: the label 1 path never reads keyword, page or
                // pageSize, because the body lambda captured them on the first entry.
                Object outcome = EntSearchRepository.this.searchCompanies(null, null, null, this);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                return Result.box(outcome);
            }
        }
        SearchCompaniesFrame frame;
        resume: {
            // The frame is reused only if it is this method's own frame and carries the resumption
            // bit. The bit is cleared so label goes back to the plain step number.
            if (continuation instanceof SearchCompaniesFrame) {
                frame = (SearchCompaniesFrame) continuation;
                int flags = frame.label;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    frame.label = flags - Integer.MIN_VALUE;
                    break resume;
                }
            }
            frame = new SearchCompaniesFrame(continuation);
        }
        // On a first call frame.result is whatever the new frame holds, and throwOnFailure is
        // applied to it before any work.
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = frame.label;
        Object execute;
        // Any label other than 0 or 1 means the frame was resumed out of order, so it is rejected
        // with IllegalStateException.
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(decodeXor(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
            // On resumption the delivered value is a boxed Result; unbox gives the same value that
            // runSuspend would have returned directly.
            execute = ((Result) result).unbox();
        } else {
            ResultKt.throwOnFailure(result);
            // One-shot suspend lambda around the single API call. Label 0 issues the request;
            // label 1 returns the response after resuming.
            final class SearchCompaniesBody extends SuspendLambda
                    implements Function1<Continuation<? super retrofit2.Response<ApiResponse<SearchResponse<CompanyBasicInfo>>>>, Object> {
                int label;

                public SearchCompaniesBody(Continuation<? super SearchCompaniesBody> completion) {
                    super(1, (Continuation) completion);
                }

                @Override
                @NonNull
                public final Continuation<Unit> create(@NonNull Continuation<?> continuation) {
                    return (Continuation<Unit>) (Continuation) new SearchCompaniesBody((Continuation) continuation);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NonNull Object obj) {
                    Object c = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int i = this.label;
                    if (i == 0) {
                        ResultKt.throwOnFailure(obj);
                        String str = decodeXor(new byte[]{}, new byte[]{});
                        this.label = 1;
                        // page and pageSize go through as given, nulls included; the captured
                        // keyword is the original argument.
                        obj = api.fetchCompanySearch(str, keyword, page, pageSize, this);
                        if (obj == c) {
                            return c;
                        }
                    } else if (i != 1) {
                        throw new IllegalStateException(decodeXor(new byte[]{}, new byte[]{}));
                    } else {
                        ResultKt.throwOnFailure(obj);
                    }
                    return obj;
                }

                @Override
                @Nullable
                public final Object invoke(@Nullable Continuation<? super retrofit2.Response<ApiResponse<SearchResponse<CompanyBasicInfo>>>> continuation) {
                    return ((SearchCompaniesBody) (Object) create(continuation)).invokeSuspend(Unit.INSTANCE);
                }
            }
            SearchCompaniesBody body = new SearchCompaniesBody(null);
            // Label is set to 1 before runSuspend, so a suspension resumes into the unbox branch
            // above and not into a second request.
            frame.label = 1;
            execute = runSuspend(body, frame);
            if (execute == suspended) {
                return suspended;
            }
        }
        // Only a success is narrowed to the search list. A failure is passed to Result.wrap
        // unchanged.
        if (Result.isSuccess(execute)) {
            execute = ((SearchResponse) execute).getList();
        }
        return Result.wrap(execute);
    }

    // 默认参数版本：mask 中置位的参数使用默认值
    public static Object searchCompanies$default(EntSearchRepository repository, String keyword, Integer page, Integer pageSize, Continuation continuation, int mask, Object marker) {
        // Bit 2 resets page and bit 4 resets pageSize to null. For example, mask 6 drops both, and
        // mask 2 keeps pageSize. keyword is always passed and marker is ignored.
        return repository.searchCompanies(keyword, (mask & 2) != 0 ? null : page, (mask & 4) != 0 ? null : pageSize, continuation);
    }

    // ==================== 工具方法 ====================

    /**
     * 获取法人信息
     *
     * @param companyName 公司名称
     * @return 法人信息 + 关联公司列表
     */
    @Nullable
    public final Object getLegalPersonInfo(@NonNull String companyName, @NonNull Continuation<? super Result<LegalPersonInfo>> continuation) {
        // The whole state machine sits in try, and any throwable is rethrown through sneakyThrow,
        // so checked exceptions escape unchanged without a throws clause.
        try {
            // 挂起后恢复时重新进入本方法的续体
            final class LegalPersonInfoFrame extends ContinuationImpl {
                Object result;
                int label;

                public LegalPersonInfoFrame(Continuation completion) {
                    super(completion);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NonNull Object result) {
                    this.result = result;
                    this.label |= Integer.MIN_VALUE;
                    Object outcome = EntSearchRepository.this.getLegalPersonInfo(null, this);
                    if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return outcome;
                    }
                    return Result.box(outcome);
                }
            }
            LegalPersonInfoFrame frame;
            resume: {
                if (continuation instanceof LegalPersonInfoFrame) {
                    frame = (LegalPersonInfoFrame) continuation;
                    int flags = frame.label;
                    if ((flags & Integer.MIN_VALUE) != 0) {
                        frame.label = flags - Integer.MIN_VALUE;
                        break resume;
                    }
                }
                frame = new LegalPersonInfoFrame(continuation);
            }
            Object result = frame.result;
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = frame.label;
            // Starts as null so the blank and null checks below can fall back to decoded text.
            String legalPersonName = null;
            Object execute;
            if (state != 0) {
                if (state != 1) {
                    throw new IllegalStateException(decodeXor(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(result);
                execute = ((Result) result).unbox();
            } else {
                ResultKt.throwOnFailure(result);
                final class LegalPersonInfoBody extends SuspendLambda
                        implements Function1<Continuation<? super retrofit2.Response<ApiResponse<SearchResponse<CompanyBasicInfo>>>>, Object> {
                    int label;

                    public LegalPersonInfoBody(Continuation<? super LegalPersonInfoBody> completion) {
                        super(1, (Continuation) completion);
                    }

                    @Override
                    @NonNull
                    public final Continuation<Unit> create(@NonNull Continuation<?> continuation) {
                        return (Continuation<Unit>) (Continuation) new LegalPersonInfoBody((Continuation) continuation);
                    }

                    @Override
                    @Nullable
                    public final Object invokeSuspend(@NonNull Object obj) {
                        Object c = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        int i = this.label;
                        if (i == 0) {
                            ResultKt.throwOnFailure(obj);
                            Preconditions.checkNotNull(api, decodeXor(new byte[]{}, new byte[]{}));
                            String str = decodeXor(new byte[]{}, new byte[]{});
                            this.label = 1;
                            // The company name is used as the search keyword, with no page
                            // settings.
                            obj = CompanyApi.CompanyApiDefaultsKt.fetchCompanySearch(api, str, companyName, null, null, this, 12, null);
                            if (obj == c) {
                                return c;
                            }
                        } else if (i != 1) {
                            throw new IllegalStateException(decodeXor(new byte[]{}, new byte[]{}));
                        } else {
                            ResultKt.throwOnFailure(obj);
                        }
                        return obj;
                    }

                    @Override
                    @Nullable
                    public final Object invoke(@Nullable Continuation<? super retrofit2.Response<ApiResponse<SearchResponse<CompanyBasicInfo>>>> continuation) {
                        return ((LegalPersonInfoBody) (Object) create(continuation)).invokeSuspend(Unit.INSTANCE);
                    }
                }
                LegalPersonInfoBody body = new LegalPersonInfoBody(null);
                frame.label = 1;
                execute = runSuspend(body, frame);
                if (execute == suspended) {
                    return suspended;
                }
            }
            if (Result.isSuccess(execute)) {
                List<CompanyBasicInfo> list = ((SearchResponse) execute).getList();
                // An empty result list becomes a failure holding a plain Exception, not an empty
                // LegalPersonInfo.
                if (list.isEmpty()) {
                    return ResultKt.createFailure(new Exception(decodeXor(new byte[]{}, new byte[]{})));
                }
                // The legal person is taken from the first hit only. For example, with hits [A, B,
                // C], only A supplies the name, even if B names someone else.
                CompanyBasicInfo basicInfo = CollectionsKt.first(list);
                String legalPerson = basicInfo.getLegalPerson();
                // A null or blank legal-person value is replaced by decoded text, so
                // legalPersonName is never null past this point.
                if (legalPerson != null) {
                    if (!StringsKt.isBlank(legalPerson)) {
                        legalPersonName = legalPerson;
                    }
                    if (legalPersonName == null) {
                        legalPersonName = decodeXor(new byte[]{}, new byte[]{});
                    }
                } else {
                    legalPersonName = decodeXor(new byte[]{}, new byte[]{});
                }
                int totalCompanies = list.size();
                // Capacity comes from the list size (10 if it is not a Collection). Each hit
                // becomes one CompanyItem, in order, with null name, status, capital or legal
                // person replaced by "".
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (CompanyBasicInfo companyBasicInfo : list) {
                    String str = null;
                    String str2 = companyBasicInfo.getCompanyName();
                    if (str2 == null) {
                        str2 = "";
                    }
                    String str3 = companyBasicInfo.getCompanyStatus();
                    if (str3 == null) {
                        str3 = "";
                    }
                    String str4 = companyBasicInfo.getRegisterCapital();
                    if (str4 == null) {
                        str4 = "";
                    }
                    String str5 = companyBasicInfo.getLegalPerson();
                    if (str5 != null) {
                        str = str5;
                    }
                    if (str == null) {
                        str = "";
                    }
                    arrayList.add(new CompanyItem(str2, str3, str4, str));
                }
                // totalCompanies counts every hit, not just the first. For example, three hits
                // where the first has legal person "  " give the fallback name, total 3 and three
                // CompanyItems. The second field is always "".
                execute = new LegalPersonInfo(legalPersonName, "", totalCompanies, (List) arrayList);
            }
            return Result.wrap(execute);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw here only satisfies the compiler that the
            // method ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 获取公司基本信息
     *
     * @param companyId 企业 ID
     * @return 公司基本信息
     */
    @Nullable
    public final Object getCompanyBasic(@NonNull String companyId, @NonNull Continuation<? super Result<CompanyBasicInfo>> continuation) {
        // 挂起后恢复时重新进入本方法的续体
        final class CompanyBasicFrame extends ContinuationImpl {
            /**
             * Resumed value for getCompanyBasic, read when label is 1.
             */
            Object result;
            int label;

            public CompanyBasicFrame(Continuation completion) {
                super(completion);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NonNull Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                // The null id is never read on the resumption path, as the body lambda already
                // captured companyId.
                Object outcome = EntSearchRepository.this.getCompanyBasic(null, this);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                return Result.box(outcome);
            }
        }
        CompanyBasicFrame frame;
        resume: {
            if (continuation instanceof CompanyBasicFrame) {
                frame = (CompanyBasicFrame) continuation;
                int flags = frame.label;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    frame.label = flags - Integer.MIN_VALUE;
                    break resume;
                }
            }
            frame = new CompanyBasicFrame(continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = frame.label;
        Object execute;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(decodeXor(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
            execute = ((Result) result).unbox();
        } else {
            ResultKt.throwOnFailure(result);
            final class CompanyBasicBody extends SuspendLambda
                    implements Function1<Continuation<? super retrofit2.Response<ApiResponse<CompanyBasicResponse>>>, Object> {
                int label;

                public CompanyBasicBody(Continuation<? super CompanyBasicBody> completion) {
                    super(1, (Continuation) completion);
                }

                @Override
                @NonNull
                public final Continuation<Unit> create(@NonNull Continuation<?> continuation) {
                    return (Continuation<Unit>) (Continuation) new CompanyBasicBody((Continuation) continuation);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NonNull Object obj) {
                    Object c = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int i = this.label;
                    if (i == 0) {
                        ResultKt.throwOnFailure(obj);
                        // The shared api is checked at request time inside the body, after the
                        // frame is set up.
                        Preconditions.checkNotNull(api, decodeXor(new byte[]{}, new byte[]{}));
                        String str = decodeXor(new byte[]{}, new byte[]{});
                        this.label = 1;
                        obj = CompanyApi.CompanyApiDefaultsKt.fetchCompany(api, str, companyId, null, null, null, this, 28, null);
                        if (obj == c) {
                            return c;
                        }
                    } else if (i != 1) {
                        throw new IllegalStateException(decodeXor(new byte[]{}, new byte[]{}));
                    } else {
                        ResultKt.throwOnFailure(obj);
                    }
                    return obj;
                }

                @Override
                @Nullable
                public final Object invoke(@Nullable Continuation<? super retrofit2.Response<ApiResponse<CompanyBasicResponse>>> continuation) {
                    return ((CompanyBasicBody) (Object) create(continuation)).invokeSuspend(Unit.INSTANCE);
                }
            }
            CompanyBasicBody body = new CompanyBasicBody(null);
            frame.label = 1;
            // runSuspend either finishes at once with the result or returns the suspension marker,
            // which is passed up unchanged.
            execute = runSuspend(body, frame);
            if (execute == suspended) {
                return suspended;
            }
        }
        if (Result.isSuccess(execute)) {
            // Keeps only the basic record from the response; a failure passes through to
            // Result.wrap.
            execute = ((CompanyBasicResponse) execute).getBasic();
        }
        return Result.wrap(execute);
    }

    /**
     * 获取变更记录
     *
     * @param companyId 企业 ID
     * @return 变更记录列表
     */
    @Nullable
    public final Object getChangeRecords(@NonNull String companyId, @NonNull Continuation<? super Result<? extends List<ChangeRecord>>> continuation) {
        // 挂起后恢复时重新进入本方法的续体
        final class ChangeRecordsFrame extends ContinuationImpl {
            /**
             * Resumed value for getChangeRecords, read when label is 1.
             */
            Object result;
            int label;

            public ChangeRecordsFrame(Continuation completion) {
                super(completion);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NonNull Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                // Re-entry with a null id, safe because the label 1 branch only unboxes the stored
                // result.
                Object outcome = EntSearchRepository.this.getChangeRecords(null, this);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                return Result.box(outcome);
            }
        }
        ChangeRecordsFrame frame;
        resume: {
            if (continuation instanceof ChangeRecordsFrame) {
                frame = (ChangeRecordsFrame) continuation;
                int flags = frame.label;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    frame.label = flags - Integer.MIN_VALUE;
                    break resume;
                }
            }
            frame = new ChangeRecordsFrame(continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = frame.label;
        Object execute;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(decodeXor(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
            execute = ((Result) result).unbox();
        } else {
            ResultKt.throwOnFailure(result);
            final class ChangeRecordsBody extends SuspendLambda
                    implements Function1<Continuation<? super retrofit2.Response<ApiResponse<ChangeRecordResponse>>>, Object> {
                int label;

                public ChangeRecordsBody(Continuation<? super ChangeRecordsBody> completion) {
                    super(1, (Continuation) completion);
                }

                @Override
                @NonNull
                public final Continuation<Unit> create(@NonNull Continuation<?> continuation) {
                    return (Continuation<Unit>) (Continuation) new ChangeRecordsBody((Continuation) continuation);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NonNull Object obj) {
                    Object c = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int i = this.label;
                    if (i == 0) {
                        ResultKt.throwOnFailure(obj);
                        Preconditions.checkNotNull(api, decodeXor(new byte[]{}, new byte[]{}));
                        String str = decodeXor(new byte[]{}, new byte[]{});
                        this.label = 1;
                        obj = CompanyApi.CompanyApiDefaultsKt.fetchChangeRecord(api, str, companyId, null, null, null, this, 28, null);
                        if (obj == c) {
                            return c;
                        }
                    } else if (i != 1) {
                        throw new IllegalStateException(decodeXor(new byte[]{}, new byte[]{}));
                    } else {
                        ResultKt.throwOnFailure(obj);
                    }
                    return obj;
                }

                @Override
                @Nullable
                public final Object invoke(@Nullable Continuation<? super retrofit2.Response<ApiResponse<ChangeRecordResponse>>> continuation) {
                    return ((ChangeRecordsBody) (Object) create(continuation)).invokeSuspend(Unit.INSTANCE);
                }
            }
            ChangeRecordsBody body = new ChangeRecordsBody(null);
            frame.label = 1;
            execute = runSuspend(body, frame);
            if (execute == suspended) {
                return suspended;
            }
        }
        if (Result.isSuccess(execute)) {
            // The success payload is narrowed to the full list of change records returned by
            // getAllChangeRecords.
            execute = ((ChangeRecordResponse) execute).getAllChangeRecords();
        }
        return Result.wrap(execute);
    }

    /**
     * 获取股东信息
     *
     * @param companyId 企业 ID
     * @return 股东信息列表
     */
    @Nullable
    public final Object getShareholders(@NonNull String companyId, @NonNull Continuation<? super Result<? extends List<ShareholderInfo>>> continuation) {
        // 挂起后恢复时重新进入本方法的续体
        final class ShareholdersFrame extends ContinuationImpl {
            /**
             * Resumed value for getShareholders, read when label is 1.
             */
            Object result;
            int label;

            public ShareholdersFrame(Continuation completion) {
                super(completion);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NonNull Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                // Re-enters getShareholders with a null id, which the label 1 branch never reads.
                Object outcome = EntSearchRepository.this.getShareholders(null, this);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                return Result.box(outcome);
            }
        }
        ShareholdersFrame frame;
        resume: {
            if (continuation instanceof ShareholdersFrame) {
                frame = (ShareholdersFrame) continuation;
                int flags = frame.label;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    frame.label = flags - Integer.MIN_VALUE;
                    break resume;
                }
            }
            frame = new ShareholdersFrame(continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = frame.label;
        Object execute;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(decodeXor(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
            execute = ((Result) result).unbox();
        } else {
            ResultKt.throwOnFailure(result);
            final class ShareholdersBody extends SuspendLambda
                    implements Function1<Continuation<? super retrofit2.Response<ApiResponse<ShareholderResponse>>>, Object> {
                int label;

                public ShareholdersBody(Continuation<? super ShareholdersBody> completion) {
                    super(1, (Continuation) completion);
                }

                @Override
                @NonNull
                public final Continuation<Unit> create(@NonNull Continuation<?> continuation) {
                    return (Continuation<Unit>) (Continuation) new ShareholdersBody((Continuation) continuation);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NonNull Object obj) {
                    Object c = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int i = this.label;
                    if (i == 0) {
                        ResultKt.throwOnFailure(obj);
                        Preconditions.checkNotNull(api, decodeXor(new byte[]{}, new byte[]{}));
                        String str = decodeXor(new byte[]{}, new byte[]{});
                        this.label = 1;
                        obj = CompanyApi.CompanyApiDefaultsKt.fetchShareholders(api, str, companyId, null, null, null, this, 28, null);
                        if (obj == c) {
                            return c;
                        }
                    } else if (i != 1) {
                        throw new IllegalStateException(decodeXor(new byte[]{}, new byte[]{}));
                    } else {
                        ResultKt.throwOnFailure(obj);
                    }
                    return obj;
                }

                @Override
                @Nullable
                public final Object invoke(@Nullable Continuation<? super retrofit2.Response<ApiResponse<ShareholderResponse>>> continuation) {
                    return ((ShareholdersBody) (Object) create(continuation)).invokeSuspend(Unit.INSTANCE);
                }
            }
            ShareholdersBody body = new ShareholdersBody(null);
            frame.label = 1;
            execute = runSuspend(body, frame);
            if (execute == suspended) {
                return suspended;
            }
        }
        if (Result.isSuccess(execute)) {
            // Builds one combined list: shareholders first, then each executive as a
            // ShareholderInfo. For example, 2 shareholders and 3 executives give 5 entries in that
            // order.
            ShareholderResponse shareholderResponse = (ShareholderResponse) execute;
            List list = new ArrayList();
            list.addAll(shareholderResponse.getShareholders());
            Iterable<ExecutiveInfo> executives = shareholderResponse.getExecutives();
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(executives, 10));
            for (ExecutiveInfo executiveInfo : executives) {
                // An executive keeps its name and position, and the other fields are filled with
                // decoded text or "". The last field is decoded text only when isLegalPerson
                // equals the compared decoded text, and "" otherwise.
                arrayList.add(new ShareholderInfo(executiveInfo.getName(), decodeXor(new byte[]{}, new byte[]{}), "", "", executiveInfo.getPosition(), Preconditions.areEqual(executiveInfo.isLegalPerson(), decodeXor(new byte[]{}, new byte[]{})) ? decodeXor(new byte[]{}, new byte[]{}) : ""));
            }
            list.addAll((List) arrayList);
            // Unlike the other suspend methods, both branches wrap here and the wrapped value is
            // returned directly.
            execute = Result.wrap(list);
        } else {
            execute = Result.wrap(execute);
        }
        return execute;
    }

    /**
     * Same XOR-then-UTF-8 helper as in CompanyBasicCallbackAdapter. Every call here passes new
     * empty arrays, so nothing shared is rewritten.
     */
    public static String decodeXor(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // 按密钥循环异或，原地改写 data
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The class-name length cancels out, so one pass is made per byte of data. With empty data
        // the loop does not run and the array comes back untouched.
        while (i < EntSearchRepository.class.getName().length() + length - EntSearchRepository.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    // 不声明受检异常地抛出任意异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the original throwable, checked or not,
        // is thrown as is. Callers get T inferred as RuntimeException.
        throw (T) thrown;
    }
}
