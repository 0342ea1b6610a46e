package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.talravel.entsearch.entity.ApiResponse;
import com.talravel.entsearch.entity.ChangeRecord;
import com.talravel.entsearch.entity.ChangeRecordResponse;
import com.talravel.entsearch.entity.CompanyBasicInfo;
import com.talravel.entsearch.entity.LegalPersonInfo;
import com.talravel.entsearch.entity.SearchResponse;
import com.talravel.entsearch.entity.ShareholderInfo;
import com.talravel.entsearch.entity.ShareholdersData;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import java.util.List;

import companyserver.CompanyServer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The company jobs through EntSearchRepository, as the screens call it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntSearchRepositoryTest {
    private CompanyServer server;
    private EntSearchRepository repo;

    @Before
    public void setUp() throws Exception {
        server = CompanyServer.start(0);
        System.setProperty(ServiceFactory.BASE_URL_PROPERTY, server.getBaseUrl());
        EntSearchRepository.setInstance(new EntSearchRepository());
        repo = EntSearchRepository.Companion.getInstance();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServiceFactory.BASE_URL_PROPERTY);
    }

    /** Runs a suspend call as a coroutine does; gives the unboxed kotlin.Result. */
    private static Object await(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws Exception {
        Object r = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        return r instanceof Result ? ((Result<?>) r).unbox() : r;
    }

    private static final class Got<T> implements Callback<T> {
        volatile Response<T> response;
        volatile Throwable failure;
        volatile boolean onMain;

        @Override
        public void onResponse(Call<T> call, Response<T> r) {
            onMain = Looper.getMainLooper().isCurrentThread();
            response = r;
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            failure = t;
        }

        Got<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10_000;
            while (response == null && failure == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            return this;
        }
    }

    @Test
    public void searchByKeyword() throws Exception {
        List<CompanyBasicInfo> list = (List<CompanyBasicInfo>) await((s, c) ->
                EntSearchRepository.searchCompanies$default(repo, "BLUEPEAK", null, null, c, 6, null));
        assertEquals(2, list.size());
        CompanyBasicInfo first = list.get(0);
        assertEquals("Bluepeak Electric Co., Ltd.", first.getCompanyName());
        assertEquals("Li Wei", first.getLegalPerson());
        assertEquals("91000000STUB00001A", first.getUnifiedSocialCreditCode());
        assertEquals("Electrical machinery and equipment", first.getIndustryName());
        List<CompanyBasicInfo> page2 = (List<CompanyBasicInfo>) await((s, c) -> repo.searchCompanies("bluepeak", 2, 1, c));
        assertEquals("Bluepeak Trading Co., Ltd.", page2.get(0).getCompanyName());
        assertEquals(1, page2.size());
    }

    @Test
    public void searchByKeywordWithCallback() throws Exception {
        Got<ApiResponse<SearchResponse<CompanyBasicInfo>>> got = new Got<>();
        repo.searchCompaniesAsync("riverstone", got);
        SearchResponse<CompanyBasicInfo> result = got.await().response.body().getResult();
        assertTrue(got.onMain);
        assertEquals(1, result.getTotal());
        assertEquals("Zhang Min", result.getList().get(0).getLegalPerson());
    }

    @Test
    public void companyBasicInfo() throws Exception {
        Got<ApiResponse<CompanyBasicInfo>> got = new Got<>();
        repo.getCompanyBasicAsync("Riverstone Software Co., Ltd.", got);
        ApiResponse<CompanyBasicInfo> body = got.await().response.body();
        assertEquals(0, body.getStatus());
        assertEquals("Zhang Min", body.getResult().getLegalPerson());
        assertTrue(body.getResult().getAddress().length() > 0);
    }

    @Test
    public void changeRecords() throws Exception {
        Got<ApiResponse<ChangeRecordResponse>> got = new Got<>();
        repo.getChangeRecordsAsync("Riverstone Software Co., Ltd.", got);
        List<ChangeRecord> records = got.await().response.body().getResult().getAllChangeRecords();
        assertEquals(3, records.size());
        assertTrue(records.get(0).getChangeDate().length() > 0 && records.get(0).getAfterChange().length() > 0);
    }

    @Test
    public void shareholdersThenExecutives() throws Exception {
        List<ShareholderInfo> list = (List<ShareholderInfo>) await((s, c) -> repo.getShareholders("Bluepeak Electric Co., Ltd.", c));
        assertEquals(4, list.size());
        assertEquals("60%", list.get(0).getSubscribeRatio());
        assertEquals("Bluepeak Trading Co., Ltd.", list.get(1).getName());
        assertEquals("Wang Fang", list.get(3).getName());
        assertEquals("Supervisor", list.get(3).getCardType());
        // the shareholders go with their company as one serializable object
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(new ShareholdersData(new CompanyBasicInfo(), list));
    }

    @Test
    public void legalPersonInfo() throws Exception {
        LegalPersonInfo info = (LegalPersonInfo) await((s, c) -> repo.getLegalPersonInfo("bluepeak", c));
        assertEquals("Li Wei", info.getName());
        assertEquals(2, info.getCompanyCount());
        assertEquals("Bluepeak Trading Co., Ltd.", info.getCompanies().get(1).getCompanyName());
        assertEquals("2000 thousand yuan", info.getCompanies().get(1).getRegisterCapital());
        // a name that finds no company is a failed result, not a thrown exception
        assertTrue(Result.exceptionOrNull(await((s, c) -> repo.getLegalPersonInfo("no such words", c))) != null);
    }

    @Test
    public void serverDownFails() throws Exception {
        server.stop();
        Object r = await((s, c) -> EntSearchRepository.searchCompanies$default(repo, "bluepeak", null, null, c, 6, null));
        assertTrue(Result.exceptionOrNull(r) instanceof ApiError.NoNetwork);
        Got<ApiResponse<CompanyBasicInfo>> got = new Got<>();
        repo.getCompanyBasicAsync("Riverstone Software Co., Ltd.", got);
        assertTrue(got.await().failure instanceof java.io.IOException);
    }

    @Test
    public void nonZeroStatusFails() throws Exception {
        Object r = await((s, c) -> repo.getChangeRecords("Nobody Co., Ltd.", c));
        ApiError.HttpError error = (ApiError.HttpError) Result.exceptionOrNull(r);
        assertEquals(CompanyServer.NOT_FOUND, error.getCode());
        assertEquals("no such company", error.getMessage());
        Got<ApiResponse<CompanyBasicInfo>> got = new Got<>();
        repo.getCompanyBasicAsync("Nobody Co., Ltd.", got);
        ApiResponse<CompanyBasicInfo> body = got.await().response.body();
        assertEquals(CompanyServer.NOT_FOUND, body.getStatus());
        assertNull(body.getResult());
    }

    @Test
    public void emptyResultIsAnEmptyList() throws Exception {
        Object r = await((s, c) -> EntSearchRepository.searchCompanies$default(repo, "no such words", null, null, c, 6, null));
        assertTrue(((List<?>) r).isEmpty());
    }
}
